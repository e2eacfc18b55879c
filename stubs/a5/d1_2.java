package a5;

/** Stand-in: ExoPlayer's Timeline under its shrunk name: e = window count, q() = isEmpty(). */
public class d1_2 {
    public final int e;

    public d1_2(int windowCount) {
        e = windowCount;
    }

    public final boolean q() {
        return e == 0;
    }
}
