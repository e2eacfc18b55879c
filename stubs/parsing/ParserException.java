package parsing;

import java.io.IOException;

/** Stand-in: ExoPlayer's ParserException under an invented name. */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
