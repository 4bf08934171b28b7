// Stand-in for ExoPlayer 2.8's HlsMediaSource (not served here): opens the playlist through its
// data source and checks that it is one; no segment is loaded.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class HlsMediaSource implements MediaSource {
    private final Uri manifestUri;
    private final DataSource.Factory dataSourceFactory;

    /**
     * Ignores the retry count, handler and listener; ExoPlayer's source retries failed loads and
     * posts events to the listener on that handler.
     */
    public HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory, int minLoadableRetryCount,
                          Handler eventHandler, Object eventListener) {
        this.manifestUri = manifestUri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public InputStream open() throws IOException {
        InputStream in = dataSourceFactory.createDataSource().open(manifestUri);
        byte[] head = new byte[7];
        try {
            new DataInputStream(in).readFully(head);
            if (!"#EXTM3U".equals(new String(head, StandardCharsets.US_ASCII))) {
                throw new IOException("Not an HLS playlist: " + manifestUri);
            }
        } catch (IOException e) {
            in.close();
            throw e;
        }
        return in;
    }
}
