package a5;

/** Stand-in: ExoPlayer's C under its shrunk name; a = msToUs. */
public final class f_2 {
    private f_2() {
    }

    /** Milliseconds to microseconds; the unset marker (Long.MIN_VALUE + 1) and Long.MIN_VALUE stay. */
    public static long a(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
