package oc;

import java.util.NoSuchElementException;

/** Stand-in: Firebase Performance's Optional (shrunk): c() whether it holds a value, b() the value. */
public final class c_2<T> {
    final T value;

    public c_2(T value) {
        this.value = value;
    }

    public boolean c() {
        return value != null;
    }

    public T b() {
        if (value == null) {
            throw new NoSuchElementException();
        }
        return value;
    }
}
