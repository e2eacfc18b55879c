package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Stand-in: ExoPlayer's DataReader. */
public interface DataReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
