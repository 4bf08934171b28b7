// Stand-in for ExoPlayer 2.8's TrackGroupArray (not served here): a type only.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
