package v6;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in: ExoPlayer's DefaultBandwidthMeter under its shrunk name. The stand-in player transfers
 * no media, so it measures nothing; it keeps its event listeners (f = removeEventListener). Its
 * tables give the first estimates, in bits per second, of five country groups (best first) for
 * o wifi, p 2G, q 3G, r 4G and s 5G; n maps a country to its group in each table, and knows no
 * country, so every one takes the middle group.
 */
public final class o_2 {
    public static final CountryGroups n = new CountryGroups();
    public static final collect.RegularImmutableList<Long> o = estimates(8_000_000L, 5_000_000L, 3_000_000L, 2_000_000L, 1_000_000L);
    public static final collect.RegularImmutableList<Long> p = estimates(200_000L, 160_000L, 130_000L, 110_000L, 90_000L);
    public static final collect.RegularImmutableList<Long> q = estimates(1_000_000L, 700_000L, 500_000L, 350_000L, 250_000L);
    public static final collect.RegularImmutableList<Long> r = estimates(6_000_000L, 4_000_000L, 2_500_000L, 1_500_000L, 800_000L);
    public static final collect.RegularImmutableList<Long> s = estimates(15_000_000L, 10_000_000L, 6_000_000L, 4_000_000L, 2_000_000L);
    private final Set<Object> eventListeners = new CopyOnWriteArraySet<>();

    public o_2(Context context, Map<Integer, Long> initialBitrateEstimates, int maxWeight, w6.s_2 clock,
            boolean resetOnNetworkTypeChange) {
    }

    public void addEventListener(Object listener) {
        eventListeners.add(listener);
    }

    public void f(Object listener) {
        eventListeners.remove(listener);
    }

    private static collect.RegularImmutableList<Long> estimates(Long... bitrates) {
        return new collect.RegularImmutableList<>(bitrates);
    }

    /** The country groups' multimap: D = country code to group indices. */
    public static final class CountryGroups {
        public final Map<String, collect.ImmutableList<Integer>> D = Collections.emptyMap();
    }
}
