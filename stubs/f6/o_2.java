package f6;

/** Stand-in: ExoPlayer's HlsSampleStreamWrapper (shrunk): e0 whether its sample queues are built; C() prepares it once they are. */
public final class o_2 {
    public boolean e0;
    public boolean prepared;

    public void C() {
        prepared |= e0;
    }
}
