/*
 * Tests the memory sampling collector and the process memory snapshot under Robolectric. The first
 * test starts collection, restarts it with a short interval and polls the collector's queue until
 * three readings arrive or five seconds pass. It then stops the executor and checks each reading's
 * timestamp and heap size. The second test gives the shadow ActivityManager fixed memory info and
 * a one-entry process list, then checks what MemoryStats reads, including the package-name
 * fallback when no listed process has this pid.
 */
package memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemoryMetricsTest {

    @Test
    public void collectorQueuesUsedHeapAtFixedRate() throws InterruptedException {
        MemoryMetricsCollector collector = new MemoryMetricsCollector();
        Timer sample = new Timer();
        // The first start uses a long interval (1000), and its task is kept so the test can check
        // that starting again cancels it.
        collector.startCollecting(1000, sample);
        ScheduledFuture<?> first = collector.collectTask;
        // Restarting must cancel the earlier future, which the next assert checks. The interval of
        // 20 lets three readings arrive well inside the five-second deadline.
        collector.startCollecting(20, sample);
        assertTrue(first.isCancelled());
        long deadline = System.currentTimeMillis() + 5000;
        // Polls every 10 ms instead of sleeping a fixed time, so a fast run ends early and a slow
        // one still gets up to 5000 ms. If the deadline passes first, the size assert below fails.
        while (collector.metricsQueue.size() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // Stops the scheduler before the queue is copied, so no reading is added while the list is
        // built or after the test ends.
        collector.executor.shutdownNow();
        List<AndroidMemoryReading> metrics = new ArrayList<>(collector.metricsQueue);
        assertTrue(metrics.size() >= 3);
        // maxMemory is in bytes, so dividing by 1024 gives the ceiling in KB. For example,
        // 268435456 bytes gives 262144, and each reading's used heap must fall in 1..262144.
        long heapKb = Runtime.getRuntime().maxMemory() / 1024;
        for (AndroidMemoryReading metric : metrics) {
            // Each reading must carry a client time no earlier than the Timer passed to
            // startCollecting.
            assertTrue(metric.clientTimeUs >= sample.getMicros());
            assertTrue(metric.usedAppJavaHeapMemoryKb > 0 && metric.usedAppJavaHeapMemoryKb <= heapKb);
        }
        // The third reading must be strictly later than the first, so the readings come from
        // separate samplings over time.
        assertTrue(metrics.get(2).clientTimeUs > metrics.get(0).clientTimeUs);
        // The test expects buildMetric to return null for a null argument.
        assertEquals(null, collector.buildMetric(null));
    }

    @Test
    public void memoryStatsReadProcessNameAndMemory() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = 123456789L;
        info.totalMem = 987654321L;
        // Robolectric's shadow returns this MemoryInfo from getMemoryInfo, so the 123456789 and
        // 987654321 checked below come from here.
        shadowOf(manager).setMemoryInfo(info);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = android.os.Process.myPid();
        process.processName = "com.valnoren.tvonline:player";
        // Only one running process is listed, and it carries this process's pid, so a lookup by
        // pid finds the given name.
        shadowOf(manager).setProcesses(Collections.singletonList(process));

        MemoryStats stats = new MemoryStats(context);
        assertEquals("com.valnoren.tvonline:player", stats.processName);
        assertEquals(123456789L, stats.memoryInfo.availMem);
        assertEquals(987654321L, stats.memoryInfo.totalMem);

        // After the pid changes, no listed process matches this one. The test expects a fresh
        // MemoryStats to fall back to the application's package name.
        process.pid = process.pid + 1;
        assertEquals(context.getPackageName(), new MemoryStats(context).processName);
    }
}
