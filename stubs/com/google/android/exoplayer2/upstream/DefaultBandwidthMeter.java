package com.google.android.exoplayer2.upstream;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import com.google.android.exoplayer2.util.Clock;

/**
 * Stand-in: ExoPlayer's DefaultBandwidthMeter. The stand-in player transfers no media, so it
 * measures nothing; it keeps its event listeners. Its tables give the first estimates, in bits per
 * second, of five country groups (best first) for wifi, 2G, 3G, 4G and 5G;
 * DEFAULT_INITIAL_BITRATE_COUNTRY_GROUPS maps a country to its group in each table, and knows no
 * country, so every one takes the middle group.
 */
public final class DefaultBandwidthMeter {
    public static final CountryGroups DEFAULT_INITIAL_BITRATE_COUNTRY_GROUPS = new CountryGroups();
    public static final la.w_2<Long> DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI = estimates(8_000_000L, 5_000_000L, 3_000_000L, 2_000_000L, 1_000_000L);
    public static final la.w_2<Long> DEFAULT_INITIAL_BITRATE_ESTIMATES_2G = estimates(200_000L, 160_000L, 130_000L, 110_000L, 90_000L);
    public static final la.w_2<Long> DEFAULT_INITIAL_BITRATE_ESTIMATES_3G = estimates(1_000_000L, 700_000L, 500_000L, 350_000L, 250_000L);
    public static final la.w_2<Long> DEFAULT_INITIAL_BITRATE_ESTIMATES_4G = estimates(6_000_000L, 4_000_000L, 2_500_000L, 1_500_000L, 800_000L);
    public static final la.w_2<Long> DEFAULT_INITIAL_BITRATE_ESTIMATES_5G = estimates(15_000_000L, 10_000_000L, 6_000_000L, 4_000_000L, 2_000_000L);
    private final Set<Object> eventListeners = new CopyOnWriteArraySet<>();

    public DefaultBandwidthMeter(Context context, Map<Integer, Long> initialBitrateEstimates, int maxWeight, Clock clock,
            boolean resetOnNetworkTypeChange) {
    }

    public void addEventListener(Object listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(Object listener) {
        eventListeners.remove(listener);
    }

    private static la.w_2<Long> estimates(Long... bitrates) {
        return new la.w_2<>(bitrates);
    }

    /** The country groups' multimap (Guava's ImmutableListMultimap): map = country code to group indices. */
    public static final class CountryGroups {
        public final Map<String, la.n_2<Integer>> map = Collections.emptyMap();
    }
}
