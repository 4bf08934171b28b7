// Stand-in for ExoPlayer 2.8's RTMP extension (not served here): opens a TCP connection to the
// URI's host and port (1935 when none); no RTMP handshake.
package com.google.android.exoplayer2.ext.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;

import java.net.Socket;

public class RtmpDataSourceFactory implements DataSource.Factory {
    @Override
    public DataSource createDataSource() {
        return uri -> new Socket(uri.getHost(), uri.getPort() == -1 ? 1935 : uri.getPort()).getInputStream();
    }
}
