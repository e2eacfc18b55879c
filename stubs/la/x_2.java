package la;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in: Guava's RegularImmutableMap under its shrunk name. */
public final class x_2 {
    private x_2() {
    }

    /** create(n, keysAndValues): the map of the first n key/value pairs, in their order. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> e(int n, Object[] keysAndValues) {
        Map<K, V> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            map.put((K) keysAndValues[2 * i], (V) keysAndValues[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
