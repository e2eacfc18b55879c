package gf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ff.e_2;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Stand-in: Kotlin's MapsKt under its shrunk name. */
public final class p_2 {
    private p_2() {
    }

    /** toMap, for pairs under their shrunk name. */
    public static <K, V> Map<K, V> m(Iterable<e_2<K, V>> pairs) {
        List<Pair<K, V>> list = new ArrayList<>();
        for (e_2<K, V> pair : pairs) {
            list.add(new Pair<>(pair.first, pair.second));
        }
        return MapsKt.toMap(list);
    }
}
