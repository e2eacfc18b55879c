package a5;

/** Stand-in: ExoPlayer's PlaybackParameters under its shrunk name; the speed never changes. */
public final class p0_2 {
}
