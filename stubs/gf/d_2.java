package gf;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Stand-in: Kotlin's ArraysKt under its shrunk name. */
public final class d_2 {
    private d_2() {
    }

    /** filterNotNull. */
    public static <T> List<T> s(T[] array) {
        return ArraysKt.filterNotNull(array);
    }
}
