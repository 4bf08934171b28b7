// Stand-in for ExoPlayer 2.8's ExtractorsFactory (not served here): a type only.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
