package app.tvonline.support;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.room.InvalidationTracker;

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
        tracker.initialized = true;
        tracker.observedTableTracker.triggerStates[1] = true;
        new DeferredTask(tracker, 0).run();
        assertFalse(tracker.initialized || tracker.observedTableTracker.triggerStates[1]);
        assertTrue(tracker.observedTableTracker.needsSync);

        r5.a_2 codec = new r5.a_2();
        int[] flushes = {0};
        codec.b = () -> flushes[0]++;
        codec.f = 2;
        for (int run = 0; run < 3; run++) {
            new DeferredTask(codec, 1).run();
            assertEquals(run == 0 ? 0 : 1, flushes[0]);
        }
        assertNotNull(codec.i);

        f6.o_2 hls = new f6.o_2();
        new DeferredTask(hls, 2).run();
        assertTrue(hls.prepared);

        u6.f_2 view = new u6.f_2(context);
        a5.a1_2 player = new a5.a1_2(new a5.a1_2.a_2(context, new a5.k_2(context)));
        view.J = new SurfaceTexture(0);
        view.K = player.r = new Surface(view.J);
        view.L = player;
        new DeferredTask(view, 3).run();
        assertNull(player.r);
        assertNull(view.J);
        assertNull(view.K);

        nc.f_2 transport = new nc.f_2();
        transport.G = new oa.e_2(context, "[DEFAULT]", "1:42:android:7");
        transport.L = Runnable::run;
        ic.d_2 metric = new ic.d_2(transport);
        metric.url = "http://127.0.0.1/list.m3u";
        transport.E.add(new nc.b_2(metric));
        new DeferredTask(transport, 4).run();
        assertTrue(transport.F.get());
        assertTrue(transport.E.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FirebasePerformance").get(0).msg.contains("http://127.0.0.1/list.m3u"));
        assertEquals("1:42:android:7", transport.Q.E.b);
        assertEquals(context.getPackageName(), transport.Q.E.c.b);
        assertEquals("FIREPERF", transport.K.b);
    }
}
