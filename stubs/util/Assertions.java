package util;

/** Stand-in: ExoPlayer's Assertions under an invented name; check is checkState. */
public final class Assertions {
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
