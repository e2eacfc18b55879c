package com.google.android.exoplayer2.source.hls;

/**
 * Stand-in: ExoPlayer's HlsSampleStreamWrapper: whether its sample queues are built;
 * maybeFinishPrepare() prepares it once they are.
 */
public final class HlsSampleStreamWrapper {
    public boolean sampleQueuesBuilt;
    public boolean prepared;

    public void maybeFinishPrepare() {
        prepared |= sampleQueuesBuilt;
    }
}
