// Stand-in for ExoPlayer 2.8's SimpleExoPlayer (not served here): a player that decodes nothing.
// prepare opens the source on a background thread, then tells the listeners on the main thread
// that it is ready, or that it failed.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ExoPlayer.EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private boolean released;
    private InputStream stream;

    SimpleExoPlayer() {
    }

    /**
     * Only opens the source on a new thread and reports ready or error once; ExoPlayer's prepare
     * loads, decodes and keeps reporting state changes.
     */
    public void prepare(final MediaSource mediaSource) {
        new Thread(() -> {
            InputStream opened = null;
            ExoPlaybackException error = null;
            try {
                opened = mediaSource.open();
            } catch (IOException | RuntimeException e) {
                error = new ExoPlaybackException(e);
            }
            InputStream result = opened;
            ExoPlaybackException failure = error;
            mainHandler.post(() -> {
                stream = result;
                if (released) {
                    close();
                }
                for (ExoPlayer.EventListener listener : listeners) {
                    if (released) {
                        return;
                    }
                    if (failure == null) {
                        listener.onPlayerStateChanged(playWhenReady, ExoPlayer.STATE_READY);
                    } else {
                        listener.onPlayerError(failure);
                    }
                }
            });
        }).start();
    }

    /**
     * Only stores the flag; in ExoPlayer it also starts or pauses playback.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void addListener(ExoPlayer.EventListener listener) {
        listeners.add(listener);
    }

    public void release() {
        released = true;
        close();
    }

    private void close() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
    }
}
