package com.google.android.exoplayer2.extractor;

/** Stand-in: ExoPlayer's ExtractorOutput; nothing of it is called here. */
public interface ExtractorOutput {
}
