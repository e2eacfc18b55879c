package a5;

/** Stand-in: ExoPlayer's wake and wifi lock managers under a shrunk name: b = stay awake. */
public final class e1_2 {
    public boolean b;
}
