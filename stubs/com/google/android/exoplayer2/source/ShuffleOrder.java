package com.google.android.exoplayer2.source;

/**
 * Stand-in: ExoPlayer's ShuffleOrder, whose cloneAndRemove and cloneAndInsert the shrinker fixed to
 * index 0 (they take only the count). The stand-in's order is the playlist's own.
 */
public final class ShuffleOrder {
    public final int length;

    public ShuffleOrder(int length) {
        this.length = length;
    }

    public ShuffleOrder cloneAndRemove(int count) {
        return new ShuffleOrder(length - count);
    }

    public ShuffleOrder cloneAndInsert(int count) {
        return new ShuffleOrder(length + count);
    }
}
