package s6;

import java.util.Arrays;
import java.util.Map;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** Stand-in: ExoPlayer's MappingTrackSelector under its shrunk name: c = the mapped track info. */
public abstract class h_2 {
    public a_2 c;

    /**
     * Maps the tracks of a prepared source to the renderers: each renderer gets one group of the
     * tracks of its type that the source names (all handled), or none.
     */
    public void map(int[] rendererTrackTypes, Map<Integer, String[]> tracks) {
        TrackGroupArray[] trackGroups = new TrackGroupArray[rendererTrackTypes.length];
        int[][][] support = new int[rendererTrackTypes.length][][];
        for (int renderer = 0; renderer < rendererTrackTypes.length; renderer++) {
            String[] labels = tracks.get(rendererTrackTypes[renderer]);
            if (labels == null) {
                trackGroups[renderer] = new TrackGroupArray();
                support[renderer] = new int[0][];
            } else {
                trackGroups[renderer] = new TrackGroupArray(labels);
                int[] handled = new int[labels.length];
                Arrays.fill(handled, 4);
                support[renderer] = new int[][]{handled};
            }
        }
        c = new a_2(rendererTrackTypes, trackGroups, support);
    }

    /**
     * MappedTrackInfo: a renderer count, b each renderer's track type, c its track groups, e the
     * support of each of its tracks (e[renderer][group][track]; 4 = handled).
     */
    public static final class a_2 {
        public final int a;
        public final int[] b;
        public final TrackGroupArray[] c;
        public final int[][][] e;

        public a_2(int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups, int[][][] rendererFormatSupports) {
            a = rendererTrackTypes.length;
            b = rendererTrackTypes;
            c = rendererTrackGroups;
            e = rendererFormatSupports;
        }
    }
}
