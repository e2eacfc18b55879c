package com.google.android.exoplayer2.extractor;

import java.io.EOFException;

/** Stand-in: ExoPlayer's Extractor: sniff tells whether it reads the stream, init gives it its output. */
public interface Extractor {
    boolean sniff(ExtractorInput input) throws EOFException;

    void init(ExtractorOutput output);
}
