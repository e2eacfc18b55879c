package com.google.android.exoplayer2;

import java.io.IOException;

/** Stand-in: ExoPlayer's ParserException. */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
