package com.google.firebase.perf.util;

/** Stand-in: Firebase Performance's Utils (its saturatedIntCast). */
public final class Utils {
    private Utils() {
    }

    public static int saturatedIntCast(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
