// Stand-in for ExoPlayer 2.8's DefaultDataSourceFactory (not served here): opens http, https and
// file URIs through java.net.URL.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import java.net.URL;
import java.net.URLConnection;

public class DefaultDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    /**
     * Context unused; ExoPlayer's version needs it for asset and content URIs.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return uri -> {
            URLConnection connection = new URL(uri.toString()).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            return connection.getInputStream();
        };
    }
}
