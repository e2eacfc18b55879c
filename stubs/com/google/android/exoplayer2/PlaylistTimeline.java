package com.google.android.exoplayer2;

import java.util.List;

import com.google.android.exoplayer2.source.ShuffleOrder;

/** Stand-in: ExoPlayer's PlaylistTimeline: the windows of every source. */
public final class PlaylistTimeline extends Timeline {
    public PlaylistTimeline(List<ExoPlayerImpl.MediaSourceHolderSnapshot> sources, ShuffleOrder shuffleOrder) {
        super(windowCount(sources));
    }

    private static int windowCount(List<ExoPlayerImpl.MediaSourceHolderSnapshot> sources) {
        int count = 0;
        for (ExoPlayerImpl.MediaSourceHolderSnapshot source : sources) {
            count += source.timeline.windowCount;
        }
        return count;
    }

    /** -1 for an empty timeline. The stand-in's shuffle order keeps the order. */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }
}
