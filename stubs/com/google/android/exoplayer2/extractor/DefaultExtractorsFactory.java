// Stand-in for ExoPlayer 2.8's DefaultExtractorsFactory (not served here): a type only.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
