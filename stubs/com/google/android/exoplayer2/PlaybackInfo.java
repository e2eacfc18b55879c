package com.google.android.exoplayer2;

/**
 * Stand-in: ExoPlayer's PlaybackInfo. periodId is the playing period's id (here the window
 * index), playbackState 1 idle, 2 buffering, 3 ready, 4 ended; the positions and durations are in
 * microseconds.
 */
public final class PlaybackInfo {
    public final Timeline timeline;
    public final Object periodId;
    public final int playbackState;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    public long positionUs;

    public PlaybackInfo(Timeline timeline, Object periodId, int playbackState, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.playbackState = playbackState;
        this.bufferedPositionUs = positionUs;
        this.positionUs = positionUs;
    }

    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return copy(periodId, playbackState);
    }

    /** The stand-in keeps one period id, so the loading period's id is the playing one's. */
    public PlaybackInfo copyWithLoadingMediaPeriodId(Object periodId) {
        return copy(periodId, this.playbackState);
    }

    private PlaybackInfo copy(Object periodId, int playbackState) {
        PlaybackInfo info = new PlaybackInfo(timeline, periodId, playbackState, positionUs);
        info.bufferedPositionUs = bufferedPositionUs;
        info.totalBufferedDurationUs = totalBufferedDurationUs;
        return info;
    }
}
