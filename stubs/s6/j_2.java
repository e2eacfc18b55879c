package s6;

/** Stand-in: ExoPlayer's TrackSelectionArray under its shrunk name; the renderers select nothing. */
public final class j_2 {
}
