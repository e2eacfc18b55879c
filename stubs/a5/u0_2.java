package a5;

import java.util.List;

import com.google.android.exoplayer2.source.ShuffleOrder;

/** Stand-in: ExoPlayer's PlaylistTimeline under its shrunk name: the windows of every source. */
public final class u0_2 extends d1_2 {
    public u0_2(List<r_2.a_2> sources, ShuffleOrder shuffleOrder) {
        super(windowCount(sources));
    }

    private static int windowCount(List<r_2.a_2> sources) {
        int count = 0;
        for (r_2.a_2 source : sources) {
            count += source.timeline.e;
        }
        return count;
    }

    /** getFirstWindowIndex: -1 for an empty timeline. The stand-in's shuffle order keeps the order. */
    public int a(boolean shuffleModeEnabled) {
        return q() ? -1 : 0;
    }
}
