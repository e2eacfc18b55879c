package a5;

/**
 * Stand-in: ExoPlayer's PlaybackInfo under its shrunk name. b is the playing period's id (here the
 * window index), d the playback state (1 idle, 2 buffering, 3 ready, 4 ended), n the buffered
 * position, o the total buffered duration and p the position, all in microseconds.
 */
public final class o0_2 {
    public final d1_2 timeline;
    public final Object b;
    public final int d;
    public long n;
    public long o;
    public long p;

    public o0_2(d1_2 timeline, Object periodId, int playbackState, long positionUs) {
        this.timeline = timeline;
        this.b = periodId;
        this.d = playbackState;
        this.n = positionUs;
        this.p = positionUs;
    }

    /** copyWithPlaybackState. */
    public o0_2 g(int playbackState) {
        return copy(b, playbackState);
    }

    /** copyWithLoadingMediaPeriodId. */
    public o0_2 a(Object periodId) {
        return copy(periodId, d);
    }

    private o0_2 copy(Object periodId, int playbackState) {
        o0_2 info = new o0_2(timeline, periodId, playbackState, p);
        info.n = n;
        info.o = o;
        return info;
    }
}
