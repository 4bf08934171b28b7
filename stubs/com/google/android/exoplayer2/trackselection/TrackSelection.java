// Stand-in for ExoPlayer 2.8's TrackSelection (not served here): types only.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
