package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Stand-in: ExoPlayer's ExoPlayerImpl, holding the state that the app reads and writes: the
 * playlist (mediaSourceHolderSnapshots), its shuffle order, the operations sent, lazy preparation,
 * the shuffle mode, the playback info, the internal player, the handler of the player's thread, the
 * analytics collector and the bandwidth meter.
 */
public final class ExoPlayerImpl {
    public final ArrayList<MediaSourceHolderSnapshot> mediaSourceHolderSnapshots = new ArrayList<>();
    public ShuffleOrder shuffleOrder = new ShuffleOrder(0);
    public int pendingOperationAcks;
    public final boolean useLazyPreparation = true;
    public boolean shuffleModeEnabled;
    public PlaybackInfo playbackInfo = new PlaybackInfo(new Timeline(0), null, 1, 0L);
    public final Handler playbackInfoUpdateHandler = new Handler(Looper.myLooper());
    public final ExoPlayerImplInternal internalPlayer = new ExoPlayerImplInternal(this);
    public final AnalyticsCollector analyticsCollector;
    public final DefaultBandwidthMeter bandwidthMeter;
    private final DefaultTrackSelector trackSelector;
    private final int[] rendererTrackTypes;
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;

    ExoPlayerImpl(DefaultTrackSelector trackSelector, int[] rendererTrackTypes, AnalyticsCollector analyticsCollector, DefaultBandwidthMeter bandwidthMeter) {
        this.trackSelector = trackSelector;
        this.rendererTrackTypes = rendererTrackTypes;
        this.analyticsCollector = analyticsCollector;
        this.bandwidthMeter = bandwidthMeter;
        bandwidthMeter.addEventListener(analyticsCollector);
    }

    /** In milliseconds. */
    public long getCurrentPosition() {
        return playbackInfo.positionUs / 1000;
    }

    public int getCurrentWindowIndexInternal() {
        return playbackInfo.periodId instanceof Integer ? (Integer) playbackInfo.periodId : 0;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /** The period and position to play a window from: its index, and an unset position is 0. */
    public Pair<Object, Long> getPeriodPositionOrMaskWindowPosition(Timeline timeline, int windowIndex, long positionMs) {
        return Pair.create(windowIndex, positionMs == -9223372036854775807L ? 0L : C.msToUs(positionMs));
    }

    public PlaybackInfo maskTimelineAndPosition(PlaybackInfo playbackInfo, Timeline timeline, Pair<Object, Long> periodPosition) {
        return new PlaybackInfo(timeline, periodPosition.first, playbackInfo.playbackState, periodPosition.second);
    }

    /** Publishes the info and tells the listeners what changed. */
    public void updatePlaybackInfo(PlaybackInfo playbackInfo, boolean positionDiscontinuity, int discontinuityReason,
            int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed) {
        PlaybackInfo previous = this.playbackInfo;
        this.playbackInfo = playbackInfo;
        if (previous.timeline != playbackInfo.timeline) {
            notifyListeners(listener -> listener.onTimelineChanged(playbackInfo.timeline, timelineChangeReason));
        }
        if (previous.playbackState != playbackInfo.playbackState) {
            notifyListeners(listener -> listener.onPlayerStateChanged(playWhenReady, playbackInfo.playbackState));
        }
    }

    public void notifyListeners(Consumer<Player.EventListener> call) {
        for (Player.EventListener listener : listeners) {
            call.accept(listener);
        }
    }

    void prepare() {
        if (playbackInfo.playbackState == 1) {
            pendingOperationAcks++;
            updatePlaybackInfo(playbackInfo.copyWithPlaybackState(playbackInfo.timeline.isEmpty() ? 4 : 2), false, 4, 0, 1, false);
            internalPlayer.handler.sendEmptyMessage(0);
        }
    }

    void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyListeners(listener -> listener.onPlayerStateChanged(playWhenReady, playbackInfo.playbackState));
        }
    }

    /**
     * The internal player's outcome for the sources it prepared, on this thread. An outcome for a
     * playlist that was replaced since, or for an idle player, is dropped. A failure is reported
     * as a player error and leaves the player idle; a success maps the tracks that the first
     * source's stream names to the renderers and makes the player ready.
     */
    void onSourcesPrepared(List<MediaSourceList.MediaSourceHolder> sources, IOException error) {
        if (mediaSourceHolderSnapshots.isEmpty() || sources.isEmpty() || mediaSourceHolderSnapshots.get(0).uid != sources.get(0).uid
                || playbackInfo.playbackState == 1) {
            return;
        }
        if (error != null) {
            ExoPlaybackException playbackError = new ExoPlaybackException(error);
            notifyListeners(listener -> listener.onPlayerError(playbackError));
            updatePlaybackInfo(playbackInfo.copyWithPlaybackState(1), false, 4, 0, 1, false);
            return;
        }
        TrackGroupArray trackGroups = new TrackGroupArray();
        trackSelector.map(rendererTrackTypes, sources.get(0).mediaSource.tracks);
        notifyListeners(listener -> listener.onTracksChanged(trackGroups, new TrackSelectionArray()));
        updatePlaybackInfo(playbackInfo.copyWithPlaybackState(3), false, 4, 0, 1, false);
    }

    /** MediaSourceHolderSnapshot: the holder's id and the source's timeline. */
    public static final class MediaSourceHolderSnapshot {
        public final Object uid;
        public final Timeline timeline;

        public MediaSourceHolderSnapshot(Object uid, Timeline timeline) {
            this.uid = uid;
            this.timeline = timeline;
        }
    }
}
