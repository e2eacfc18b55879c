package extractors;

/** Stand-in: ExoPlayer's ExtractorInput under an invented name: the read position in the stream. */
public interface PositionProvider {
    long getPosition();
}
