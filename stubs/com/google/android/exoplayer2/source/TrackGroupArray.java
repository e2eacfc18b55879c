package com.google.android.exoplayer2.source;

/**
 * Stand-in: ExoPlayer's TrackGroupArray. A group is the labels of its tracks' formats (what the
 * track dialog shows), so new TrackGroupArray(new String[]{"720p", "1080p"}) is one group of two
 * tracks.
 */
public final class TrackGroupArray {
    public final String[][] groups;
    public final int length;

    public TrackGroupArray(String[]... groups) {
        this.groups = groups;
        this.length = groups.length;
    }
}
