package com.google.android.exoplayer2.util;

/** Stand-in: ExoPlayer's Assertions. */
public final class Assertions {
    /**
     * Unlike ExoPlayer, this stub checks even with assertions disabled.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
