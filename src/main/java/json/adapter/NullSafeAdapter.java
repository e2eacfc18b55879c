package json.adapter;

import stream.JsonReader;
import stream.JsonWriter;

/**
 * Wraps another adapter so JSON null and Java null map to each other, and the delegate never sees
 * a null value.
 */
public final class NullSafeAdapter extends TypeAdapter<Object> {

  public final TypeAdapter delegate;

  public NullSafeAdapter(TypeAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object read(JsonReader in) {
    // 9 is the reader's null token
    if (in.peek() == 9) {
      // Consumes the null token so the reader moves past it.
      in.nextNull();
      return null;
    }

    return delegate.read(in);
  }

  @Override
  public final void write(JsonWriter out, Object value) {
    if (value == null) {
      out.nullValue();
    } else {
      delegate.write(out, value);
    }
  }
}
