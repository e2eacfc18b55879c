package extractor;

/**
 * Stand-in: ExoPlayer's TrackGroupArray under its shrunk name. A group is the labels of its
 * tracks' formats (what the track dialog shows), so new j0_2(new String[]{"720p", "1080p"}) is
 * one group of two tracks.
 */
public final class j0_2 {
    public final String[][] groups;
    public final int length;

    public j0_2(String[]... groups) {
        this.groups = groups;
        this.length = groups.length;
    }
}
