package app.tvonline.support;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;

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
        n_2 tracker = new n_2("channels", "files");
        tracker.f = true;
        tracker.h.b[1] = true;
        new DeferredTask(tracker, 0).run();
        assertFalse(tracker.f || tracker.h.b[1]);
        assertTrue(tracker.h.d);

        AsynchronousMediaCodecAdapter codec = new AsynchronousMediaCodecAdapter();
        int[] flushes = {0};
        codec.mediaCodecAsyncCallback = () -> flushes[0]++;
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
        view.surface = player.surface = new Surface(view.surfaceTexture);
        view.videoComponent = player;
        new DeferredTask(view, 3).run();
        assertNull(player.surface);
        assertNull(view.surfaceTexture);
        assertNull(view.surface);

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
