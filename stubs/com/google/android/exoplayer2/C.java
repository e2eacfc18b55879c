package com.google.android.exoplayer2;

/** Stand-in: ExoPlayer's C. */
public final class C {
    private C() {
    }

    /** Milliseconds to microseconds; the unset marker (Long.MIN_VALUE + 1) and Long.MIN_VALUE stay. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
