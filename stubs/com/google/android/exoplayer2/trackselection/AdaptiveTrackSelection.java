// Stand-in for ExoPlayer 2.8's AdaptiveTrackSelection (not served here): nothing is selected.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection {
    public static class Factory implements TrackSelection.Factory {
        /**
         * Ignores the meter; ExoPlayer's factory adapts selections to its bandwidth estimate.
         */
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
