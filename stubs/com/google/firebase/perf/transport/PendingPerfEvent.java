package com.google.firebase.perf.transport;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

/** Stand-in: Firebase Performance's PendingPerfEvent: a metric waiting for the transport. */
public final class PendingPerfEvent {
    public final NetworkRequestMetricBuilder perfMetricBuilder;

    public PendingPerfEvent(NetworkRequestMetricBuilder perfMetricBuilder) {
        this.perfMetricBuilder = perfMetricBuilder;
    }
}
