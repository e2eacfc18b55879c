package android.support.v4.media;

/** Stand-in: the shrinker's outlined new StringBuilder(String). */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
