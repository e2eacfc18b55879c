/*
 * Runs one of six deferred actions, chosen by an integer kind, against a single untyped target, so
 * one Runnable class can be posted for unrelated components. The constructor stores the pair.
 * run() switches on kind and casts target to the type that kind expects: a Room invalidation
 * tracker reset, a media codec adapter's flush completion, an HLS sample stream wrapper's
 * preparation step, a spherical surface view's surface release, Firebase Performance transport
 * setup, or an ad controls update on a player activity. Instances share no state, and each action
 * works only on what it reaches through its target.
 */
package app.tvonline.support;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.room.InvalidationTracker;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.ConfigurationConstants.LogSourceName;
import com.google.firebase.perf.transport.FlgTransport;
import com.google.firebase.perf.transport.PendingPerfEvent;
import com.google.firebase.perf.transport.PendingPerfEventTask;
import com.google.firebase.perf.transport.RateLimiter;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Optional;
import com.google.firebase.perf.util.Rate;
import com.google.firebase.perf.v1.AndroidApplicationInfo;
import com.google.firebase.perf.v1.ApplicationInfo;
import com.google.protobuf.GeneratedMessageLite;
import com.valnoren.tvonline.ui.player.PlayerActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * A kind that does not match its target's type fails with a ClassCastException at the cast inside
 * run(), and every kind outside 0 to 4 goes to the PlayerActivity branch.
 */
public final class DeferredTask implements Runnable {
    /**
     * Selects the run() branch: 0 to 4 name specific actions and any other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Component the action works on; its runtime type must match the cast that kind leads to.
     */
    public final Object target;

    /**
     * Fills in the lazily set fields of the TransportManager target, picks the log source name and
     * builds the application info message, and only then opens the pending event queue. Kind 4
     * calls it, and the manager's firebaseApp and pending queue must already be set.
     */
    private final void initPerformanceMonitoring() {
        TransportManager manager = (TransportManager) this.target;
        FirebaseApp app = manager.firebaseApp;
        app.checkNotDeleted();
        manager.appContext = app.getApplicationContext();
        manager.packageName = manager.appContext.getPackageName();
        manager.configResolver = ConfigResolver.getInstance();
        // The rate limiter needs the app context set two lines above, and it is built with a Rate
        // of 100 over one minute.
        manager.rateLimiter = new RateLimiter(manager.appContext, new Rate(100L, 1L, TimeUnit.MINUTES));
        manager.appStateMonitor = AppStateMonitor.getInstance();
        Provider<TransportFactory> transportProvider = manager.flgTransportFactoryProvider;
        ConfigResolver configResolver = manager.configResolver;
        LogSourceName logSourceFlag;
        // The shared LogSourceName instance is created lazily under the class lock, so concurrent
        // callers get the same one.
        synchronized (LogSourceName.class) {
            if (LogSourceName.instance == null) {
                LogSourceName.instance = new LogSourceName();
            }
            logSourceFlag = LogSourceName.instance;
        }
        // A missing remote value comes back as -1, which names a source only if the map holds a
        // key of -1.
        long logSource = configResolver.remoteConfigManager.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
        Map<Long, String> logSourceNames = LogSourceName.LOG_SOURCE_MAP;
        String logSourceName;
        // A remote value that maps to a name wins and is cached on the device for later runs. A
        // key mapped to null is treated like a missing one.
        if (logSourceNames.containsKey(logSource) && (logSourceName = logSourceNames.get(logSource)) != null) {
            configResolver.deviceCacheManager.setValue("com.google.firebase.perf.LogSourceName", logSourceName);
        } else {
            // Without a usable remote value, the name last cached on the device is used, and
            // FIREPERF is used when nothing was cached.
            Optional<String> cached = configResolver.getDeviceCacheString(logSourceFlag);
            if (cached.isAvailable()) {
                logSourceName = cached.get();
            } else {
                logSourceName = "FIREPERF";
            }
        }
        // FlgTransport receives whichever name the three branches above settled on.
        manager.flgTransport = new FlgTransport(transportProvider, logSourceName);
        AppStateMonitor stateMonitor = manager.appStateMonitor;
        // The registration goes through a WeakReference, so it does not keep
        // TransportManager.instance reachable.
        WeakReference reference = new WeakReference<>(TransportManager.instance);
        // The subscriber collection's own monitor guards the add against concurrent changes to it.
        synchronized (stateMonitor.appStateSubscribers) {
            stateMonitor.appStateSubscribers.add(reference);
        }
        ApplicationInfo.Builder appInfoBuilder = ApplicationInfo.newBuilder();
        manager.applicationInfoBuilder = appInfoBuilder;
        FirebaseApp optionsApp = manager.firebaseApp;
        optionsApp.checkNotDeleted();
        String appId = optionsApp.getOptions().getApplicationId();
        // Each setter on a generated lite message builder is preceded by copyOnWrite, so the
        // builder's instance is a private copy before it is changed.
        appInfoBuilder.copyOnWrite();
        ApplicationInfo.setGoogleAppId(appInfoBuilder.instance, appId);
        GeneratedMessageLite.Builder androidInfoBuilder = AndroidApplicationInfo.newBuilder();
        String packageName = manager.packageName;
        androidInfoBuilder.copyOnWrite();
        AndroidApplicationInfo.setPackageName((AndroidApplicationInfo) androidInfoBuilder.instance, packageName);
        androidInfoBuilder.copyOnWrite();
        AndroidApplicationInfo.setSdkVersion((AndroidApplicationInfo) androidInfoBuilder.instance);
        Context context = manager.appContext;
        // Starts empty, so the version name stays empty rather than null when the package lookup
        // throws or reports no name.
        String versionName = "";
        try {
            String installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (installedVersion != null) {
                versionName = installedVersion;
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        androidInfoBuilder.copyOnWrite();
        AndroidApplicationInfo.setVersionName((AndroidApplicationInfo) androidInfoBuilder.instance, versionName);
        appInfoBuilder.copyOnWrite();
        ApplicationInfo.setAndroidAppInfo(appInfoBuilder.instance, (AndroidApplicationInfo) androidInfoBuilder.build());
        // isTransportInitialized is set before the queue pendingEventsQueue is drained. Each drained
        // item runs on executorService.
        manager.isTransportInitialized.set(true);
        // poll can return null if another thread empties the queue between isEmpty and poll, so a
        // null is skipped instead of being wrapped in a task.
        while (!manager.pendingEventsQueue.isEmpty()) {
            PendingPerfEvent pending = manager.pendingEventsQueue.poll();
            if (pending != null) {
                manager.executorService.execute(new PendingPerfEventTask(manager, pending));
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 marks the tracker uninitialized, clears every observed trigger state and
                // sets needsSync. The tracker's lock is taken before the observed-table tracker's
                // lock.
                InvalidationTracker tracker = (InvalidationTracker) this.target;
                synchronized (tracker) {
                    tracker.initialized = false;
                    InvalidationTracker.ObservedTableTracker observedTables = tracker.observedTableTracker;
                    synchronized (observedTables) {
                        Arrays.fill(observedTables.triggerStates, false);
                        observedTables.needsSync = true;
                    }
                    return;
                }
            case 1:
                AsynchronousMediaCodecAdapter codecAdapter = (AsynchronousMediaCodecAdapter) this.target;
                synchronized (codecAdapter.lock) {
                    // State 3 (shut down) skips everything. Otherwise pendingFlushCount is
                    // decremented. Exactly 0 flushes the callback and starts the codec, for example
                    // 1 becomes 0. Below 0 stores an IllegalStateException in internalException.
                    // Start failures are also stored there, never thrown.
                    if (codecAdapter.state != 3) {
                        long remaining = codecAdapter.pendingFlushCount - 1;
                        codecAdapter.pendingFlushCount = remaining;
                        // A positive remainder means more flushes are still outstanding, so the
                        // codec is not started yet. For example, 3 becomes 2 and the method
                        // returns.
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                codecAdapter.internalException = new IllegalStateException();
                                return;
                            }
                            // The callback is flushed before start is tried, so it is flushed even
                            // when start fails.
                            codecAdapter.mediaCodecAsyncCallback.flush();
                            try {
                                codecAdapter.codec.start();
                                return;
                            } catch (IllegalStateException illegalState) {
                                codecAdapter.internalException = illegalState;
                                return;
                            } catch (Exception e) {
                                codecAdapter.internalException = new IllegalStateException(e);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            case 2:
                HlsSampleStreamWrapper sampleStreamWrapper = (HlsSampleStreamWrapper) this.target;
                // Kind 2 records that the sample queues exist and then lets the wrapper decide
                // whether preparation can finish now.
                sampleStreamWrapper.sampleQueuesBuilt = true;
                sampleStreamWrapper.maybeFinishPrepare();
                return;
            case 3:
                SphericalGLSurfaceView surfaceView = (SphericalGLSurfaceView) this.target;
                // Kind 3 acts only when a surface exists. With a null surface, the texture is left
                // untouched.
                Surface surface = surfaceView.surface;
                if (surface != null) {
                    // The player is detached before anything is released so it stops using the
                    // surface. The cast assumes the video component is a SimpleExoPlayer.
                    Player.VideoComponent listener = surfaceView.videoComponent;
                    if (listener != null) {
                        ((SimpleExoPlayer) listener).clearVideoSurface(surface);
                    }
                    SurfaceTexture surfaceTexture = surfaceView.surfaceTexture;
                    Surface oldSurface = surfaceView.surface;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    // Both fields are nulled, so a second run of kind 3 finds no surface and
                    // returns.
                    surfaceView.surfaceTexture = null;
                    surfaceView.surface = null;
                    return;
                }
                return;
            case 4:
                initPerformanceMonitoring();
                return;
            default:
                // Every kind besides 0 to 4 lands here, and checkNotNullParameter throws if the
                // activity target is null.
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.updateControlsForAd();
                return;
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
