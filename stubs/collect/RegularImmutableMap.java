package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in: Guava's RegularImmutableMap. */
public final class RegularImmutableMap {
    private RegularImmutableMap() {
    }

    /** The map of the first n key/value pairs, in their order. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> create(int n, Object[] keysAndValues) {
        Map<K, V> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            map.put((K) keysAndValues[2 * i], (V) keysAndValues[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
