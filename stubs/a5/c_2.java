package a5;

/**
 * Stand-in: ExoPlayer's AudioFocusManager under its shrunk name: c = the player it reports to,
 * a() = abandon focus. The stand-in plays no sound and asks for no focus, so there is none to give.
 */
public final class c_2 {
    public Object c;

    public c_2(Object player) {
        c = player;
    }

    public void a() {
    }
}
