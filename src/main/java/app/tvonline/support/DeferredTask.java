package app.tvonline.support;

import a5.a1_2;
import a5.s0_2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.valnoren.tvonline.ui.player.PlayerActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one action chosen by kind, with target cast to the type that case expects. Kinds 0 to 4 are
 * named cases. Any other value treats target as a PlayerActivity.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    private final void initPerformanceMonitoring() {
        nc.f_2 manager = (nc.f_2) this.target;
        oa.e_2 app = manager.G;
        app.a();
        manager.M = app.a;
        manager.R = manager.M.getPackageName();
        manager.N = fc.a_2.e();
        manager.O = new nc.c_2(manager.M, new oc.d_2(100L, 1L, TimeUnit.MINUTES));
        manager.P = ec.a_2.a();
        Object defaultLogSource = nc.a_2.d;
        ub.b_2<l4.g_2> transportProvider = manager.J;
        fc.a_2 configResolver = manager.N;
        fc.e_2 previousInstance = fc.e_2.E;
        fc.e_2 logSourceFlag;
        // The shared fc.e_2 instance is created lazily under the class lock, so concurrent callers
        // get the same one.
        synchronized (fc.e_2.class) {
            if (fc.e_2.E == null) {
                fc.e_2.E = new fc.e_2();
            }
            logSourceFlag = fc.e_2.E;
        }
        // -1 is the fallback when no remote value exists. Unmapped values use the cached name,
        // then "FIREPERF".
        long logSource = configResolver.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
        Map<Long, String> logSourceNames = fc.e_2.F;
        String logSourceName;
        if (logSourceNames.containsKey(logSource) && (logSourceName = logSourceNames.get(logSource)) != null) {
            configResolver.c.e("com.google.firebase.perf.LogSourceName", logSourceName);
        } else {
            oc.c_2<String> cached = configResolver.d(logSourceFlag);
            if (cached.c()) {
                logSourceName = cached.b();
            } else {
                logSourceName = "FIREPERF";
            }
        }
        manager.K = new nc.a_2(transportProvider, logSourceName);
        ec.a_2 stateMonitor = manager.P;
        // The registration goes through a WeakReference, so it does not keep nc.f_2.V reachable.
        WeakReference reference = new WeakReference<>(nc.f_2.V);
        synchronized (stateMonitor.I) {
            stateMonitor.I.add(reference);
        }
        pc.c_2.a_2 appInfoBuilder = pc.c_2.L();
        manager.Q = appInfoBuilder;
        oa.e_2 optionsApp = manager.G;
        optionsApp.a();
        String appId = optionsApp.c.b;
        appInfoBuilder.s();
        pc.c_2.A(appInfoBuilder.E, appId);
        ed.r_2.a_2 androidInfoBuilder = pc.a_2.G();
        String packageName = manager.R;
        androidInfoBuilder.s();
        pc.a_2.A((pc.a_2) androidInfoBuilder.E, packageName);
        androidInfoBuilder.s();
        pc.a_2.B((pc.a_2) androidInfoBuilder.E);
        Context context = manager.M;
        // versionName stays empty when the package is not found or has no version name.
        String versionName = "";
        try {
            String installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (installedVersion != null) {
                versionName = installedVersion;
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        androidInfoBuilder.s();
        pc.a_2.C((pc.a_2) androidInfoBuilder.E, versionName);
        appInfoBuilder.s();
        pc.c_2.E(appInfoBuilder.E, (pc.a_2) androidInfoBuilder.q());
        // F is set before the queue E is drained. Each drained item runs on executor L.
        manager.F.set(true);
        while (!manager.E.isEmpty()) {
            nc.b_2 pending = manager.E.poll();
            // poll() returns null if the queue empties between the isEmpty check and the poll.
            if (pending != null) {
                manager.L.execute(new nc.d_2(manager, pending));
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                n_2 tracker = (n_2) this.target;
                // Locks are taken tracker first, then observedTables. Other code holding both must
                // use the same order.
                synchronized (tracker) {
                    tracker.f = false;
                    n_2.b_2 observedTables = tracker.h;
                    synchronized (observedTables) {
                        Arrays.fill(observedTables.b, false);
                        observedTables.d = true;
                    }
                    return;
                }
            case 1:
                r5.a_2 codecCallback = (r5.a_2) this.target;
                synchronized (codecCallback.a) {
                    // Status 3 skips everything. Otherwise f is decremented. Exactly 0 runs b.b()
                    // and starts c, for example f=1 becomes 0. Below 0 stores an
                    // IllegalStateException in i. Start failures are also stored in i, never
                    // thrown.
                    if (codecCallback.g != 3) {
                        long remaining = codecCallback.f - 1;
                        codecCallback.f = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                codecCallback.i = new IllegalStateException();
                                return;
                            }
                            codecCallback.b.b();
                            try {
                                codecCallback.c.start();
                                return;
                            } catch (IllegalStateException illegalState) {
                                codecCallback.i = illegalState;
                                return;
                            } catch (Exception e) {
                                codecCallback.i = new IllegalStateException(e);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            case 2:
                f6.o_2 renderer = (f6.o_2) this.target;
                renderer.e0 = true;
                renderer.C();
                return;
            case 3:
                u6.f_2 surfaceView = (u6.f_2) this.target;
                Surface surface = surfaceView.K;
                if (surface != null) {
                    s0_2.c_2 listener = surfaceView.L;
                    // The listener is told about the surface before it and the texture are
                    // released.
                    if (listener != null) {
                        ((a1_2) listener).K(surface);
                    }
                    SurfaceTexture surfaceTexture = surfaceView.J;
                    Surface oldSurface = surfaceView.K;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    // Both fields are cleared, so a repeated run finds no surface and does
                    // nothing.
                    surfaceView.J = null;
                    surfaceView.K = null;
                    return;
                }
                return;
            case 4:
                initPerformanceMonitoring();
                return;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                PlayerActivity.Companion companion = PlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.updateControlsForAd();
                return;
        }
    }

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
