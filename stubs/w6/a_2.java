package w6;

/** Stand-in: ExoPlayer's Assertions under its shrunk name; d = checkState. */
public final class a_2 {
    private a_2() {
    }

    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
