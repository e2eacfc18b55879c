package a5;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in: ExoPlayer's SimpleExoPlayer (2.12) under its shrunk name. A video player is a renderer:
 * this one decodes and draws nothing. It keeps the playlist, the playback state and the listeners
 * in c (ExoPlayerImpl) and the device helpers the app releases: l analytics, m noisy-audio
 * manager, n audio focus, o stream volume, p wake lock, q_3 wifi lock, r the surface and s whether
 * the player owns it, G a priority-task registration, C the current cues.
 */
public final class a1_2 implements s0_2.c_2 {
    public final b5.a_2 l = new b5.a_2();
    public final r_2 c;
    public final b_2 m = new b_2();
    public final c_2 n = new c_2(this);
    public final b1_2 o;
    public final e1_2 p = new e1_2();
    public final e1_2 q_3 = new e1_2();
    public Surface r;
    public boolean s;
    public boolean G;
    public List<Object> C = Collections.emptyList();

    public a1_2(a_2 builder) {
        c = new r_2(builder.d, builder.renderersFactory.rendererTrackTypes(), l,
                new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter(builder.context, new HashMap<>(), 2000, com.google.android.exoplayer2.util.Clock.DEFAULT, true));
        o = new b1_2(builder.context);
    }

    /** verifyApplicationThread. */
    public void X() {
        if (Looper.myLooper() != c.e.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** prepare. */
    public void O() {
        X();
        c.prepare();
    }

    /** setPlayWhenReady. */
    public void e(boolean playWhenReady) {
        X();
        c.setPlayWhenReady(playWhenReady);
    }

    /** getCurrentPosition, in milliseconds. */
    public long I() {
        X();
        return c.a();
    }

    /** clearVideoSurface(surface): forgets the surface if it is the current one. */
    public void K(Surface surface) {
        if (surface != null && surface == r) {
            r = null;
        }
    }

    /** removeSurfaceCallbacks: the stand-in registers none. */
    public void P() {
    }

    /** SimpleExoPlayer.Builder: d track selector, f load control, o whether build() was called. */
    public static final class a_2 {
        final Context context;
        final k_2 renderersFactory;
        public com.google.android.exoplayer2.trackselection.DefaultTrackSelector d;
        public i_2 f = new i_2();
        public boolean o;

        public a_2(Context context, k_2 renderersFactory) {
            this.context = context;
            this.renderersFactory = renderersFactory;
            this.d = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(context);
        }
    }
}
