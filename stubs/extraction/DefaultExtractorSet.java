package extraction;

/** Stand-in: ExoPlayer's DefaultExtractorsFactory under an invented name; nothing is extracted. */
public final class DefaultExtractorSet {
}
