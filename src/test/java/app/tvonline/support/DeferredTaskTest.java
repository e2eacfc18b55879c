/*
 * Runs DeferredTask against one target of each kind it handles and checks the state each run
 * leaves behind. The int given with the target selects the work. Kind 0 resets a Room
 * InvalidationTracker, kind 1 handles pending flushes on an asynchronous codec adapter, and kind 2
 * marks an HLS sample stream wrapper prepared. Kind 3 releases a spherical view's surfaces, and
 * kind 4 initialises the performance transport and sends its queued event. Targets are built
 * directly and their fields set by hand, so each run starts from a known state.
 */
package app.tvonline.support;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.room.InvalidationTracker;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.transport.PendingPerfEvent;
import com.google.firebase.perf.transport.TransportManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeferredTaskTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachKindRunsItsTaskOnItsTarget() {
        InvalidationTracker tracker = new InvalidationTracker("channels", "files");
        // Starting from an initialized tracker with the second table's trigger on shows that kind
        // 0 clears both.
        tracker.initialized = true;
        tracker.observedTableTracker.triggerStates[1] = true;
        new DeferredTask(tracker, 0).run();
        assertFalse(tracker.initialized || tracker.observedTableTracker.triggerStates[1]);
        // The reset leaves the observed table tracker marked for a new sync.
        assertTrue(tracker.observedTableTracker.needsSync);

        AsynchronousMediaCodecAdapter codec = new AsynchronousMediaCodecAdapter();
        int[] flushes = {0};
        codec.mediaCodecAsyncCallback = () -> flushes[0]++;
        // With two flushes pending, the first run makes no callback call and the second makes one.
        // The third run adds none but leaves an internal exception recorded.
        codec.pendingFlushCount = 2;
        for (int run = 0; run < 3; run++) {
            new DeferredTask(codec, 1).run();
            assertEquals(run == 0 ? 0 : 1, flushes[0]);
        }
        assertNotNull(codec.internalException);

        HlsSampleStreamWrapper hls = new HlsSampleStreamWrapper();
        new DeferredTask(hls, 2).run();
        assertTrue(hls.prepared);

        SphericalGLSurfaceView view = new SphericalGLSurfaceView(context);
        SimpleExoPlayer player = new SimpleExoPlayer(new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)));
        view.surfaceTexture = new SurfaceTexture(0);
        // The player and the view share one Surface so the release can be checked on both sides.
        view.surface = player.surface = new Surface(view.surfaceTexture);
        view.videoComponent = player;
        new DeferredTask(view, 3).run();
        assertNull(player.surface);
        assertNull(view.surfaceTexture);
        assertNull(view.surface);

        TransportManager transport = new TransportManager();
        transport.firebaseApp = new FirebaseApp(context, "[DEFAULT]", "1:42:android:7");
        // An inline executor makes the transport's work finish inside run, before the assertions.
        transport.executorService = Runnable::run;
        NetworkRequestMetricBuilder metric = new NetworkRequestMetricBuilder(transport);
        metric.url = "http://127.0.0.1/list.m3u";
        // One queued event with a known URL lets the log line below be traced back to it.
        transport.pendingEventsQueue.add(new PendingPerfEvent(metric));
        new DeferredTask(transport, 4).run();
        assertTrue(transport.isTransportInitialized.get());
        // Initialising drains the queue and logs the event's URL under the FirebasePerformance
        // tag.
        assertTrue(transport.pendingEventsQueue.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FirebasePerformance").get(0).msg.contains("http://127.0.0.1/list.m3u"));
        // The application info takes the app's id and the context's package name, and the
        // transport is set up for the FIREPERF log source.
        assertEquals("1:42:android:7", transport.applicationInfoBuilder.instance.googleAppId);
        assertEquals(context.getPackageName(), transport.applicationInfoBuilder.instance.androidAppInfo.packageName);
        assertEquals("FIREPERF", transport.flgTransport.logSourceName);
    }
}
