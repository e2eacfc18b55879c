package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.ParserException;

/** Stand-in: ExoPlayer's UnrecognizedInputFormatException. */
public class UnrecognizedInputFormatException extends ParserException {
    /**
     * ExoPlayer's constructor also takes the stream's Uri.
     */
    public UnrecognizedInputFormatException(String message) {
        super(message);
    }
}
