package offline;

/** Stand-in: ExoPlayer's StreamKey under an invented name. Nothing in the app builds one. */
public final class TrackKey {
}
