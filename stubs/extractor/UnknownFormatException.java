package extractor;

/** Stand-in: ExoPlayer's UnrecognizedInputFormatException under an invented name. */
public class UnknownFormatException extends parsing.ParserException {
    public UnknownFormatException(String message) {
        super(message);
    }
}
