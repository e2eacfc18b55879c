package androidx.activity;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: the shrinker's null check of an enum parameter passed as an int, where 0 is null. */
public final class k_2 {
    private k_2() {
    }

    public static void c(int value, String name) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, name);
        }
    }
}
