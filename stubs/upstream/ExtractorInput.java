package upstream;

import java.io.IOException;

/** Stand-in: ExoPlayer's DataReader under an invented name. */
public interface ExtractorInput {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
