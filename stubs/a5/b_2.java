package a5;

/**
 * Stand-in: ExoPlayer's AudioBecomingNoisyManager under a shrunk name; a() = stop listening. The
 * stand-in plays no sound, so it never listens for headphones being unplugged.
 */
public final class b_2 {
    public void a() {
    }
}
