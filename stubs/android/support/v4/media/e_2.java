package android.support.v4.media;

/** Stand-in: the shrinker's outlined new StringBuilder(String), under its shrunk name. */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
