package segment;

/** Stand-in: ExoPlayer's HlsExtractorFactory under an invented name; nothing is extracted. */
public final class SegmentExtractorFactory {
}
