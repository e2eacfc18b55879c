package a5;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Stand-in: ExoPlayer's ExoPlayerImpl under its shrunk name, holding the state that the app reads
 * and writes: l the playlist, x its shuffle order, t the operations sent, m lazy preparation, s the
 * shuffle mode, y the playback info, g the internal player, e the handler of the player's thread,
 * o the analytics collector and q the bandwidth meter.
 */
public final class r_2 {
    public final ArrayList<a_2> l = new ArrayList<>();
    public ShuffleOrder x = new ShuffleOrder(0);
    public int t;
    public final boolean m = true;
    public boolean s;
    public o0_2 y = new o0_2(new d1_2(0), null, 1, 0L);
    public final Handler e = new Handler(Looper.myLooper());
    public final z g = new z(this);
    public final b5.a_2 o;
    public final com.google.android.exoplayer2.upstream.DefaultBandwidthMeter q;
    private final com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    private final int[] rendererTrackTypes;
    private final CopyOnWriteArrayList<s0_2.a_2> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;

    r_2(com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector, int[] rendererTrackTypes, b5.a_2 analyticsCollector, com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter) {
        this.trackSelector = trackSelector;
        this.rendererTrackTypes = rendererTrackTypes;
        this.o = analyticsCollector;
        this.q = bandwidthMeter;
        bandwidthMeter.addEventListener(analyticsCollector);
    }

    /** getCurrentPosition, in milliseconds. */
    public long a() {
        return y.p / 1000;
    }

    /** getCurrentWindowIndex. */
    public int I() {
        return y.b instanceof Integer ? (Integer) y.b : 0;
    }

    /** addListener. */
    public void i(s0_2.a_2 listener) {
        listeners.add(listener);
    }

    /** The period and position to play a window from: its index, and an unset position is 0. */
    public Pair<Object, Long> b(d1_2 timeline, int windowIndex, long positionMs) {
        return Pair.create(windowIndex, positionMs == -9223372036854775807L ? 0L : f_2.a(positionMs));
    }

    /** maskTimelineAndPosition. */
    public o0_2 L(o0_2 playbackInfo, d1_2 timeline, Pair<Object, Long> periodPosition) {
        return new o0_2(timeline, periodPosition.first, playbackInfo.d, periodPosition.second);
    }

    /** updatePlaybackInfo: publishes the info and tells the listeners what changed. */
    public void Q(o0_2 playbackInfo, boolean positionDiscontinuity, int discontinuityReason,
            int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed) {
        o0_2 previous = y;
        y = playbackInfo;
        if (previous.timeline != playbackInfo.timeline) {
            M(listener -> listener.O(playbackInfo.timeline, timelineChangeReason));
        }
        if (previous.d != playbackInfo.d) {
            M(listener -> listener.q(playWhenReady, playbackInfo.d));
        }
    }

    /** notifyListeners. */
    public void M(Consumer<s0_2.a_2> call) {
        for (s0_2.a_2 listener : listeners) {
            call.accept(listener);
        }
    }

    void prepare() {
        if (y.d == 1) {
            t++;
            Q(y.g(y.timeline.q() ? 4 : 2), false, 4, 0, 1, false);
            g.J.h(0);
        }
    }

    void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            M(listener -> listener.q(playWhenReady, y.d));
        }
    }

    /**
     * The internal player's outcome for the sources it prepared, on this thread. An outcome for a
     * playlist that was replaced since, or for an idle player, is dropped. A failure is reported
     * as a player error and leaves the player idle; a success maps the tracks that the first
     * source's stream names to the renderers and makes the player ready.
     */
    void onSourcesPrepared(List<m0_2.c_2> sources, IOException error) {
        if (l.isEmpty() || sources.isEmpty() || l.get(0).a != sources.get(0).b || y.d == 1) {
            return;
        }
        if (error != null) {
            l_2 playbackError = new l_2(error);
            M(listener -> listener.T(playbackError));
            Q(y.g(1), false, 4, 0, 1, false);
            return;
        }
        TrackGroupArray trackGroups = new TrackGroupArray();
        trackSelector.map(rendererTrackTypes, sources.get(0).a.tracks);
        M(listener -> listener.P(trackGroups, new com.google.android.exoplayer2.trackselection.TrackSelectionArray()));
        Q(y.g(3), false, 4, 0, 1, false);
    }

    /** MediaSourceHolderSnapshot: a the holder's id and the source's timeline. */
    public static final class a_2 {
        public final Object a;
        public final d1_2 timeline;

        public a_2(Object uid, d1_2 timeline) {
            this.a = uid;
            this.timeline = timeline;
        }
    }
}
