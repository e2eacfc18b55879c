package stream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Stand-in: Gson's JsonWriter as the shrunk code calls it, with unchecked I/O errors. The Gson
 * writer is open for delegates.
 */
public final class JsonWriter {
    public final com.google.gson.stream.JsonWriter writer;

    public JsonWriter(Writer out) {
        writer = new com.google.gson.stream.JsonWriter(out);
    }

    public void nullValue() {
        try {
            writer.nullValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
