package memory;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.util.StorageUnit;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.util.Utils;
import com.google.firebase.perf.v1.AndroidMemoryReading;
import com.google.protobuf.GeneratedMessageLite;

import tasks.MetricsTask;

/**
 * Samples used heap memory at a fixed rate on a single background thread, and queues the results
 * as AndroidMemoryReading.
 */
public final class MemoryMetricsCollector {
    public static final AndroidLogger logger = AndroidLogger.getInstance();
    public ScheduledFuture collectTask;
    public long intervalMs;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue<AndroidMemoryReading> metricsQueue;
    public final Runtime runtime;


    /**
     * Returns null for a null sample. The timestamp is start plus elapsed micros, so 1000000 + 250
     * gives 1000250. Used heap is total memory minus free memory, narrowed to int by
     * Utils.saturatedIntCast.
     */
    public final AndroidMemoryReading buildMetric(Timer sample) {
        long timestampUs;
        int usedHeapMemoryUnit;
        if (sample == null) {
            return null;
        }
        timestampUs = sample.getMicros() + sample.getDurationMicros();
        GeneratedMessageLite.Builder builder = AndroidMemoryReading.newBuilder();
        // The builder must be made mutable before each direct write to its instance.
        builder.copyOnWrite();
        AndroidMemoryReading.setClientTimeUs((AndroidMemoryReading) builder.instance, timestampUs);
        usedHeapMemoryUnit = Utils.saturatedIntCast(StorageUnit.BYTES.toKilobytes(
                runtime.totalMemory() - runtime.freeMemory()));
        builder.copyOnWrite();

        AndroidMemoryReading.setUsedAppJavaHeapMemoryKb((AndroidMemoryReading) builder.instance, usedHeapMemoryUnit);

        return (AndroidMemoryReading) builder.build();
    }

    public MemoryMetricsCollector() {
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.collectTask = null;
        // -1 means that no interval has been set yet.
        this.intervalMs = -1;
        this.executor = scheduledExecutorService;
        this.metricsQueue = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    /**
     * Synchronized so the interval and task are replaced together; the task before is cancelled.
     * The first run has zero delay. On rejection, the warning is logged, intervalMs keeps the new
     * value and collectTask keeps its old, cancelled one.
     */
    public final synchronized void startCollecting(long metricIntervalMs, Timer appSample) {
        this.intervalMs = metricIntervalMs;
        if (this.collectTask != null) {
            this.collectTask.cancel(false);
        }
        try {
            this.collectTask = this.executor.scheduleAtFixedRate(new MetricsTask(this, appSample, 1), 0L, this.intervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

}
