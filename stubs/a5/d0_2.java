package a5;

/** Stand-in: ExoPlayer's IllegalSeekPositionException under its shrunk name. */
public final class d0_2 extends IllegalStateException {
}
