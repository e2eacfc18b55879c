package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.upstream.DataReader;

/** Stand-in: ExoPlayer's DefaultExtractorInput: a reader with its read and peek positions and its end. */
public final class DefaultExtractorInput implements ExtractorInput {
    public final DataReader dataReader;
    public long position;
    public int peekBufferPosition;
    public final long streamLength;

    public DefaultExtractorInput(DataReader dataReader, long position, long length) {
        this.dataReader = dataReader;
        this.position = position;
        this.streamLength = length;
    }

    @Override
    public long getPosition() {
        return position;
    }
}
