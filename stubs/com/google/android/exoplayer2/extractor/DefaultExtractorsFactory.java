package com.google.android.exoplayer2.extractor;

/** Stand-in: ExoPlayer's DefaultExtractorsFactory; nothing is extracted. */
public final class DefaultExtractorsFactory {
}
