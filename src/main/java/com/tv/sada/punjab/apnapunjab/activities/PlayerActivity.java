/*
 * Plays one live stream full screen, taking the URL and stream type from the Session application
 * object and feeding an HLS or RTMP source into an ExoPlayer shown in a PlayerView. The
 * background-play flag in Session decides how long the player lives: when on, the player is built
 * once in onCreate and survives onPause; when off, onResume builds a fresh player each time and
 * onPause releases it. A progress dialog and a title overlay follow buffering through the player
 * listener, and a playback error tears the player down and rebuilds it from the same URL. A banner
 * ad is loaded with the shared request from Adclient.
 */
package com.tv.sada.punjab.apnapunjab.activities;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdView;
import com.tv.sada.punjab.apnapunjab.Adclient;
import com.tv.sada.punjab.apnapunjab.R;
import com.tv.sada.punjab.apnapunjab.Session;
import com.tv.sada.punjab.apnapunjab.model.Utils;

public class PlayerActivity extends AppCompatActivity
{
    PlayerView playerView;
    /**
     * init overwrites this without releasing the previous instance, so every path that calls init
     * again releases first, as onPause does before onResume and the error handler does before its
     * retry.
     */
    SimpleExoPlayer player;
    RelativeLayout main;
    ProgressDialog progressDialog;
    Session session;
    MediaSource videoSource;
    FrameLayout title;
    ImageView logo;
    /**
     * Compared against exactly "HLS" in init; any other value, including a different letter case,
     * is treated as an RTMP stream.
     */
    String playtype;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

       mAdView = findViewById(R.id.adView);
        mAdView.loadAd(Adclient.getClient(this));
        logo=findViewById(R.id.logo);

        // The application object must be a Session, otherwise this cast throws ClassCastException.
        session=(Session)getApplicationContext();
        playtype=session.getPlaytype();
        progressDialog=new ProgressDialog(PlayerActivity.this);
        progressDialog.setMessage("Buffering...");
        progressDialog.setCancelable(false);
        // When offline only the no-internet notice is shown and the window gets neither the
        // full-screen nor the keep-screen-on flag; the setup below still runs either way.
        if(!Utils.isOnline(PlayerActivity.this))
        {
            Utils.nointernet(PlayerActivity.this);
        }
        else
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        playerView=findViewById(R.id.simple_player);
        main=findViewById(R.id.main);
        title = findViewById(R.id.title);

        // With background play on, this is the only place the player is built, so it keeps running
        // while the activity is paused; onResume skips init in that case.
        if(session.isPlayinbackground())
        {
            init(session.getUrl());
        }

        logo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Releasing here ends playback at once, even when background play would otherwise
                // keep the player alive past onPause.
                player.release();
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume()
    {
        hideSystemUI();
        // Without background play, each resume builds a new player, pairing with the release in
        // onPause.
        if(!session.isPlayinbackground())
        {
            init(session.getUrl());
        }
        super.onResume();
    }

    /**
     * Shows the title and the buffering dialog, builds a new player and media source for the given
     * URL and starts playback; the view stays disabled until the listener sees the ready state.
     */
    private void init(String uri)
    {
        title.setVisibility(View.VISIBLE);
        progressDialog.show();
        playerView.setEnabled(false);
                // Each touch shows the title with a slide-down, then 5000 ms later slides it up,
                // hides it and re-enables the view; every touch posts its own delayed hide, so
                // three quick taps schedule three hides. Returning false leaves the touch
                // unconsumed.
                playerView.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent)
                    {
                        playerView.setEnabled(false);
                        title.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                        title.startAnimation(animation);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run()
                            {
                                playerView.setEnabled(true);
                                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                                title.startAnimation(animation);
                                title.setVisibility(View.GONE);
                            }
                        },5000);

                        return false;
                    }
                });
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Adaptive selection lets the track selector switch between stream variants according to
        // the bandwidth the meter measures.
        TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackselector = new DefaultTrackSelector(trackSelectionFactory);

       player = ExoPlayerFactory.newSimpleInstance(PlayerActivity.this, trackselector);
        // No playback controls are shown; the touch handler above is the only interaction with the
        // view.
        playerView.setUseController(false);
        playerView.setPlayer(player);
        if(playtype.equals("HLS"))
        {
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Apna Punjab Tv"));
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // The third argument is the minimum retry count for failed loads; the null handler and
            // listener mean no media source events are reported.
            videoSource = new HlsMediaSource(Uri.parse(uri), dataSourceFactory, 1, null, null);
        }
        else
        {
            RtmpDataSourceFactory rtmpDataSourceFactory = new RtmpDataSourceFactory();
            // RTMP streams go through the generic extractor source, reading data from the RTMP
            // extension's data source.
            videoSource = new ExtractorMediaSource.Factory(rtmpDataSourceFactory).createMediaSource(Uri.parse(uri));
        }
        player.prepare(videoSource);
        // Playback starts by itself as soon as enough data is buffered, and this is the play flag
        // the listener receives.
        player.setPlayWhenReady(true);
        player.addListener(new ExoPlayer.EventListener()
        {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason)
            {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections)
            {

            }

            @Override
            public void onLoadingChanged(boolean isLoading)
            {

            }

            @Override
            public void onPlayerStateChanged(boolean play, int state)
            {
                // Once playing and ready, the dialog goes away, touches are re-enabled and the
                // title slides out; after a stall, STATE_BUFFERING with play still true reopens
                // the dialog through the branch below.
                if(play && state==ExoPlayer.STATE_READY)
                {
                    progressDialog.dismiss();
                    playerView.setEnabled(true);
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                    title.startAnimation(animation);
                    title.setVisibility(View.GONE);
                }
                else if(play)
                {
                    progressDialog.show();
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode)
            {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled)
            {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error)
            {
                // Each error releases the failed player and calls init again with the current
                // Session URL, with no delay and no count of attempts.
                player.release();
                init(session.getUrl());
            }

            @Override
            public void onPositionDiscontinuity(int reason)
            {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
            {

            }

            @Override
            public void onSeekProcessed()
            {

            }
        });
    }


    @Override
    protected void onPause()
    {
        super.onPause();

        // With background play on, the player is kept so playback goes on while the activity is
        // hidden; onDestroy releases it later.
        if(!session.isPlayinbackground())
        {
            player.release();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Background play keeps the player through onPause, but not past the activity.
        player.release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Sets the immersive flags again after a configuration change such as a rotation.
        super.onConfigurationChanged(newConfig);
       hideSystemUI();
    }
    /**
     * Lets content lay out behind the status and navigation bars and hides both; with IMMERSIVE
     * they stay hidden until the user swipes from a screen edge.
     */
    private void hideSystemUI()
    {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
