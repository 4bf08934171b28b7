// Stand-in for ExoPlayer 2.8's DefaultTrackSelector (not served here): nothing is selected.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    /**
     * Ignores the factory, which ExoPlayer's selector uses for adaptive tracks.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
