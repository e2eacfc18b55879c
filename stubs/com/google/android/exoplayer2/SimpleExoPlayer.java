package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

/**
 * Stand-in: ExoPlayer's SimpleExoPlayer (2.12). A video player is a renderer: this one decodes and
 * draws nothing. It keeps the playlist, the playback state and the listeners in player
 * (ExoPlayerImpl) and the device helpers the app releases: the analytics collector, the noisy-audio
 * manager, the audio focus, stream volume, wake lock and wifi lock managers, the surface and whether
 * the player owns it, a priority-task registration, the current cues.
 */
public final class SimpleExoPlayer implements Player.VideoComponent {
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public final ExoPlayerImpl player;
    public final AudioBecomingNoisyManager audioBecomingNoisyManager = new AudioBecomingNoisyManager();
    public final AudioFocusManager audioFocusManager = new AudioFocusManager(this);
    public final StreamVolumeManager streamVolumeManager;
    public final WakeLockManager wakeLockManager = new WakeLockManager();
    public final WifiLockManager wifiLockManager = new WifiLockManager();
    public Surface surface;
    public boolean ownsSurface;
    public boolean isPriorityTaskManagerRegistered;
    public List<Object> currentCues = Collections.emptyList();

    public SimpleExoPlayer(Builder builder) {
        player = new ExoPlayerImpl(builder.trackSelector, builder.renderersFactory.rendererTrackTypes(), analyticsCollector,
                new DefaultBandwidthMeter(builder.context, new HashMap<>(), 2000, Clock.DEFAULT, true));
        streamVolumeManager = new StreamVolumeManager(builder.context);
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != player.playbackInfoUpdateHandler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void prepare() {
        verifyApplicationThread();
        player.prepare();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        player.setPlayWhenReady(playWhenReady);
    }

    /** In milliseconds. */
    public long getCurrentPosition() {
        verifyApplicationThread();
        return player.getCurrentPosition();
    }

    /** Forgets the surface if it is the current one. */
    public void clearVideoSurface(Surface surface) {
        if (surface != null && surface == this.surface) {
            this.surface = null;
        }
    }

    /** The stand-in registers no surface callbacks. */
    public void removeSurfaceCallbacks() {
    }

    /** SimpleExoPlayer.Builder; buildCalled tells whether build() was called. */
    public static final class Builder {
        final Context context;
        final DefaultRenderersFactory renderersFactory;
        public DefaultTrackSelector trackSelector;
        public DefaultLoadControl loadControl = new DefaultLoadControl();
        public boolean buildCalled;

        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
            this.context = context;
            this.renderersFactory = renderersFactory;
            this.trackSelector = new DefaultTrackSelector(context);
        }
    }
}
