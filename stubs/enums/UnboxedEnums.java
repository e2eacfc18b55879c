package enums;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in: the shrinker's null check of an enum parameter that R8 unboxed to an int (its
 * ordinal plus one, 0 for null): Intrinsics.checkNotNullParameter of the enum.
 */
public final class UnboxedEnums {
    private UnboxedEnums() {
    }

    public static void checkNotNullParameter(int value, String name) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, name);
        }
    }
}
