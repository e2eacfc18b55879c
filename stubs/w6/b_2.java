package w6;

/** Stand-in: ExoPlayer's SystemClock under its shrunk name; a = Clock.DEFAULT. */
public final class b_2 implements s_2 {
    public static final s_2 a = new b_2();
}
