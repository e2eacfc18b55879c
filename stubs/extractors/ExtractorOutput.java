package extractors;

/** Stand-in: ExoPlayer's ExtractorOutput under an invented name; nothing of it is called here. */
public interface ExtractorOutput {
}
