package gf;

import kotlin.collections.CollectionsKt;

/** Stand-in: Kotlin's CollectionsKt under its shrunk name. */
public final class e_2 {
    private e_2() {
    }

    /** collectionSizeOrDefault(10). */
    public static int u(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
