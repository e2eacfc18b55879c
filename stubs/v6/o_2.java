package v6;

import android.content.Context;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in: ExoPlayer's DefaultBandwidthMeter under its shrunk name. The stand-in player transfers
 * no media, so it measures nothing; it keeps its event listeners (f = removeEventListener).
 */
public final class o_2 {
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
}
