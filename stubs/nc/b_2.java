package nc;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

/** Stand-in: Firebase Performance's PendingPerfEvent (shrunk): a metric waiting for the transport. */
public final class b_2 {
    public final NetworkRequestMetricBuilder a;

    public b_2(NetworkRequestMetricBuilder metric) {
        a = metric;
    }
}
