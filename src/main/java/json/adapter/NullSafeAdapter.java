/*
 * Wraps another TypeAdapter so JSON null is handled before the delegate sees it. Reading a null
 * token consumes it and yields null, and writing a null value emits JSON null.
 */
package json.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeAdapter extends TypeAdapter<Object> {

  public final TypeAdapter delegate;

  public NullSafeAdapter(TypeAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      // Consumed so that the reader moves past the null token.
      in.nextNull();
      return null;
    }

    return delegate.read(in);
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      delegate.write(out, value);
    }
  }
}
