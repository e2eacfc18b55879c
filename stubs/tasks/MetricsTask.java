package tasks;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

import memory.MemoryMetricsCollector;

/**
 * Stand-in: the collector's sampling lambda (R8-merged, picked by kind). Kind 1 builds one memory
 * metric from the sample and queues it.
 */
public final class MetricsTask implements Runnable {
    private final MemoryMetricsCollector collector;
    private final Timer sample;
    private final int kind;

    public MetricsTask(MemoryMetricsCollector collector, Timer sample, int kind) {
        this.collector = collector;
        this.sample = sample;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AndroidMemoryReading metric = collector.buildMetric(sample);
            if (metric != null) {
                collector.metricsQueue.add(metric);
            }
        }
    }
}
