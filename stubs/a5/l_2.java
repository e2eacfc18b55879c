package a5;

/** Stand-in: ExoPlayer's ExoPlaybackException under its shrunk name; the cause is what failed. */
public final class l_2 extends Exception {
    public l_2(Throwable cause) {
        super(cause);
    }
}
