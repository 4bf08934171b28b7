// Stand-in for ExoPlayer 2.8's MediaSource (not served here).
package com.google.android.exoplayer2.source;

import java.io.IOException;
import java.io.InputStream;

/**
 * ExoPlayer's MediaSource has no open; players get media through the periods it creates.
 */
public interface MediaSource {
    /** Opens the media, throwing when it cannot be played. */
    InputStream open() throws IOException;
}
