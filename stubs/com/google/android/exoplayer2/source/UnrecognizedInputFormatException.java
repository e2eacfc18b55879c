package com.google.android.exoplayer2.source;

/** Stand-in: ExoPlayer's UnrecognizedInputFormatException. */
public class UnrecognizedInputFormatException extends parsing.ParserException {
    public UnrecognizedInputFormatException(String message) {
        super(message);
    }
}
