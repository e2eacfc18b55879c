package extractors;

import java.io.EOFException;

/** Stand-in: ExoPlayer's Extractor under an invented name: sniff tells whether it reads the stream, init gives it its output. */
public interface Extractor {
    boolean sniff(PositionProvider input) throws EOFException;

    void init(ExtractorOutput output);
}
