// Stand-in for ExoPlayer 2.8's PlaybackParameters (not served here): a type only.
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
