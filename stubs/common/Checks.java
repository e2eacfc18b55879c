package common;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: Kotlin's kotlin.jvm.internal.Intrinsics under another name. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
