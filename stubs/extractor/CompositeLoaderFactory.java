package extractor;

/** Stand-in: ExoPlayer's CompositeSequenceableLoaderFactory under an invented name. */
public final class CompositeLoaderFactory {
}
