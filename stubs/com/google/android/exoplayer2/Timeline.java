/*
 * ExoPlayer's Timeline is abstract and gives getWindowCount().
 */
package com.google.android.exoplayer2;

/** Stand-in: ExoPlayer's Timeline, with PlaylistTimeline's windowCount. */
public class Timeline {
    public final int windowCount;

    public Timeline(int windowCount) {
        this.windowCount = windowCount;
    }

    public final boolean isEmpty() {
        return windowCount == 0;
    }
}
