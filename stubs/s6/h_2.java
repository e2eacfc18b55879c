package s6;

import java.util.Arrays;

import extractor.j0_2;

/** Stand-in: ExoPlayer's MappingTrackSelector under its shrunk name: c = the mapped track info. */
public abstract class h_2 {
    public a_2 c;

    /**
     * Maps the tracks of a prepared source to the renderers. The stand-in's sources expose no
     * tracks, so every renderer gets an empty group array.
     */
    public void map(int[] rendererTrackTypes) {
        j0_2[] trackGroups = new j0_2[rendererTrackTypes.length];
        Arrays.fill(trackGroups, new j0_2());
        c = new a_2(rendererTrackTypes, trackGroups, new int[rendererTrackTypes.length][0][]);
    }

    /**
     * MappedTrackInfo: a renderer count, b each renderer's track type, c its track groups, e the
     * support of each of its tracks (e[renderer][group][track]; 4 = handled).
     */
    public static final class a_2 {
        public final int a;
        public final int[] b;
        public final j0_2[] c;
        public final int[][][] e;

        public a_2(int[] rendererTrackTypes, j0_2[] rendererTrackGroups, int[][][] rendererFormatSupports) {
            a = rendererTrackTypes.length;
            b = rendererTrackTypes;
            c = rendererTrackGroups;
            e = rendererFormatSupports;
        }
    }
}
