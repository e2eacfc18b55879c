package collections;

import java.util.List;

/** Stand-in: Kotlin's CollectionsKt.listOf under an invented name. */
public final class ListUtils {
    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
