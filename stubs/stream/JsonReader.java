package stream;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * Stand-in: Gson's JsonReader as the shrunk code calls it. peek() gives the token unboxed as its
 * ordinal + 1 (NULL is 9), and I/O errors are unchecked. The Gson reader is open for delegates.
 */
public final class JsonReader {
    public final com.google.gson.stream.JsonReader reader;

    public JsonReader(Reader in) {
        reader = new com.google.gson.stream.JsonReader(in);
    }

    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
