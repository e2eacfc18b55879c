package com.google.android.exoplayer2;

/** Stand-in: ExoPlayer's ExoPlaybackException; the cause is what failed. */
public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
