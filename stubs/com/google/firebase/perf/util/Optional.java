package com.google.firebase.perf.util;

import java.util.NoSuchElementException;

/** Stand-in: Firebase Performance's Optional. */
public final class Optional<T> {
    final T value;

    /**
     * Null makes it empty; the library's of(null) throws.
     */
    public Optional(T value) {
        this.value = value;
    }

    public boolean isAvailable() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException();
        }
        return value;
    }
}
