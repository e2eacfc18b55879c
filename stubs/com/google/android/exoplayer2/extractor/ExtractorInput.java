package com.google.android.exoplayer2.extractor;

/** Stand-in: ExoPlayer's ExtractorInput: the read position in the stream. */
public interface ExtractorInput {
    long getPosition();
}
