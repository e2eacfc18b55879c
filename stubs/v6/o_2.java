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
    public static final la.w_2<Long> o = estimates(8_000_000L, 5_000_000L, 3_000_000L, 2_000_000L, 1_000_000L);
    public static final la.w_2<Long> p = estimates(200_000L, 160_000L, 130_000L, 110_000L, 90_000L);
    public static final la.w_2<Long> q = estimates(1_000_000L, 700_000L, 500_000L, 350_000L, 250_000L);
    public static final la.w_2<Long> r = estimates(6_000_000L, 4_000_000L, 2_500_000L, 1_500_000L, 800_000L);
    public static final la.w_2<Long> s = estimates(15_000_000L, 10_000_000L, 6_000_000L, 4_000_000L, 2_000_000L);
    private final Set<Object> eventListeners = new CopyOnWriteArraySet<>();

    public o_2(Context context, Map<Integer, Long> initialBitrateEstimates, int maxWeight, com.google.android.exoplayer2.util.Clock clock,
            boolean resetOnNetworkTypeChange) {
    }

    public void addEventListener(Object listener) {
        eventListeners.add(listener);
    }

    public void f(Object listener) {
        eventListeners.remove(listener);
    }

    private static la.w_2<Long> estimates(Long... bitrates) {
        return new la.w_2<>(bitrates);
    }

    /** The country groups' multimap: D = country code to group indices. */
    public static final class CountryGroups {
        public final Map<String, la.n_2<Integer>> D = Collections.emptyMap();
    }
}
