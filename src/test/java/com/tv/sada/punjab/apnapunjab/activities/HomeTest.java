/*
 * Drives Home and the screens it opens under Robolectric, against a local HTTP server that serves
 * a real PNG at /uploads/1.png, a 404 at /uploads/2.png and a playlist whose body a test may
 * change before tapping. Fetch counters for the missing picture and the playlist let tests prove
 * that nothing reloads and that a failed stream is fetched again. Pictures and the player load on
 * background threads, so waitFor alternates main-looper idling with real sleeps until a condition
 * holds.
 */
package com.tv.sada.punjab.apnapunjab.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;
import com.tv.sada.punjab.apnapunjab.Adclient;
import com.tv.sada.punjab.apnapunjab.R;
import com.tv.sada.punjab.apnapunjab.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Runs each screen from Home against the stream and pictures that the settings point at. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest
{
    /**
     * Bound to the fixed port 8080, so create throws if another process or a parallel run holds
     * it.
     */
    HttpServer server;
    /**
     * A test replaces it before a tap to serve a non-playlist; the default starts with the seven
     * bytes the HLS stub checks.
     */
    String playlist = "#EXTM3U\n";
    AtomicInteger playlistRequests = new AtomicInteger();
    AtomicInteger missingRequests = new AtomicInteger();

    @Before
    public void startServer() throws Exception
    {
        // Robolectric drops the loopers' pending messages between tests, which can leave the
        // Picasso singleton of an earlier test with a hunt that never ends: start a new one.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        // Relative path: tests must run with the module folder as working directory.
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/logo.png"));
        server.createContext("/uploads/1.png", exchange -> {
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.createContext("/uploads/2.png", exchange -> {
            missingRequests.incrementAndGet();
            // A length of -1 sends no body, so the picture load fails rather than decoding
            // anything.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/live/playlist.m3u8", exchange -> {
            playlistRequests.incrementAndGet();
            // The length is in chars and the body in default-charset bytes; they match only for
            // ASCII text, as both playlists here are.
            exchange.sendResponseHeaders(200, playlist.length());
            exchange.getResponseBody().write(playlist.getBytes());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer()
    {
        // Delay 0 frees port 8080 at once for the next test's create.
        server.stop(0);
    }

    /**
     * Polls up to 100 rounds of 100 ms looper time plus 100 ms real sleep, so background loads
     * finish and their posted results run; after about ten seconds the final assert fails.
     * Example: a condition true after the third round exits at i = 3.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException
    {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Taps row 0, then builds the Intent Home started through create, start and resume; callers
     * drive later lifecycle steps via the controller.
     */
    static ActivityController<PlayerActivity> tapFirstRow(Home home)
    {
        shadowOf(home.list).performItemClick(0);
        return Robolectric.buildActivity(PlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    static Home home()
    {
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /**
     * Idles after the click because commit only schedules the fragment transaction; without it the
     * fragment's views are not there yet.
     */
    static Home homeMenu(int item)
    {
        Home home = home();
        shadowOf(home).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void rowsShowPicturesAndDropProgressBarsOnLoadOrError() throws Exception
    {
        Home home = home();
        assertEquals(2, home.list.getCount());
        // Child count covers only laid-out rows; both bars must be gone, one after a load and one
        // after an error.
        waitFor(() -> home.list.getChildCount() == 2
                && home.list.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && home.list.getChildAt(1).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) home.list.getChildAt(0).findViewById(R.id.image)).getDrawable());
        assertNull(((ImageView) home.list.getChildAt(1).findViewById(R.id.image)).getDrawable());

        // A loaded picture must not make the list bind its rows again and reload the others.
        for (int i = 0; i < 5; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // One fetch after half a second more of idling: a rebind that re-requested the picture
        // would raise the count.
        assertEquals(1, missingRequests.get());
    }

    @Test
    public void tapPlaysHlsStreamAndTouchShowsTitleAndLogoGoesBack() throws Exception
    {
        PlayerActivity player = tapFirstRow(home()).get();
        assertSame(player.progressDialog, ShadowDialog.getLatestDialog());
        // Waiting on the title covers the background playlist fetch; by then the dialog must be
        // dismissed as well.
        waitFor(() -> player.title.getVisibility() == View.GONE);
        assertFalse(player.progressDialog.isShowing());

        player.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, player.title.getVisibility());
        // Five seconds of looper time hide the title again, so its delay is at most that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(View.GONE, player.title.getVisibility());

        player.logo.performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void otherPlayTypeConnectsToTheRtmpHost() throws Exception
    {
        // Port 0 picks a free port; no accept call is needed because the connection completes in
        // the backlog, and the RTMP stub sends nothing.
        try (ServerSocket rtmp = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            Home home = home();
            Session session = (Session) home.getApplication();
            // Set after home(), since Home.onCreate overwrites both values from resources.
            session.setPlaytype("RTMP");
            session.setUrl("rtmp://localhost:" + rtmp.getLocalPort() + "/live");
            PlayerActivity player = tapFirstRow(home).get();
            waitFor(() -> !player.progressDialog.isShowing());
            assertEquals(View.GONE, player.title.getVisibility());
        }
    }

    @Test
    public void playbackErrorStartsNewPlayerOnTheSameUrl() throws Exception
    {
        // Without the header the HLS stub throws, so the player reports an error.
        playlist = "<html>";
        ActivityController<PlayerActivity> controller = tapFirstRow(home());
        SimpleExoPlayer first = controller.get().player;
        // Needs a new player object and a second playlist fetch: the error path rebuilt the player
        // on the same URL.
        waitFor(() -> controller.get().player != first && playlistRequests.get() >= 2);
        assertTrue(controller.get().progressDialog.isShowing());
        controller.pause();
    }

    @Test
    public void bannerLoadsTheSharedAdRequest()
    {
        Home home = home();
        Object shared = Adclient.getClient(home);
        assertSame(shared, Adclient.getClient(home.getApplication()));
        PlayerActivity player = tapFirstRow(home).get();
        // The AdView stub keeps what loadAd received, so this shows the banner loaded the shared
        // request itself.
        assertSame(shared, ReflectionHelpers.getField(player.findViewById(R.id.adView), "request"));
    }

    @Test
    public void offlinePlayerShowsNoticeWithBackgroundPlayOffAndOn()
    {
        for (boolean background : new boolean[] {false, true})
        {
            Home home = home();
            ((Session) home.getApplication()).setPlayinbackground(background);
            // With no active network the player must show the toast, whatever the background flag.
            shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            tapFirstRow(home);
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void settingsCheckboxKeepsThePlayerThroughPause()
    {
        Home home = homeMenu(R.id.settings);
        CheckBox playbackground = home.findViewById(R.id.playbackground);
        assertFalse(playbackground.isChecked());
        playbackground.performClick();
        assertTrue(((Session) home.getApplication()).isPlayinbackground());

        shadowOf(home.list).performItemClick(0);
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, shadowOf(home).getNextStartedActivity()).create();
        SimpleExoPlayer first = controller.get().player;
        assertNotNull(first);
        // With background play on, pause and resume keep the same player.
        controller.start().resume().pause().resume();
        assertSame(first, controller.get().player);

        // Unchecked, the next pause drops the player and resume builds another.
        playbackground.performClick();
        controller.pause().resume();
        assertNotSame(first, controller.get().player);

        // Checked again, yet Back and destroy must still release the player; released is the
        // stub's flag.
        playbackground.performClick();
        SimpleExoPlayer kept = controller.get().player;
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertTrue(ReflectionHelpers.<Boolean>getField(kept, "released"));
    }

    @Test
    public void aboutUsShowsTheTextAndBackReturnsToTheList()
    {
        Home home = homeMenu(R.id.aboutus);
        TextView text = home.findViewById(R.id.mytextview);
        assertTrue(text.getText() instanceof Spanned);
        assertTrue(text.getText().toString().contains("Sample Channel is a live Punjabi Entertainment Digital Channel."));

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.findViewById(R.id.mytextview));
    }
}
