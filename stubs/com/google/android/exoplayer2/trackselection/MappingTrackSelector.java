package com.google.android.exoplayer2.trackselection;

import java.util.Arrays;
import java.util.Map;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** Stand-in: ExoPlayer's MappingTrackSelector. */
public abstract class MappingTrackSelector {
    public MappedTrackInfo currentMappedTrackInfo;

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
        currentMappedTrackInfo = new MappedTrackInfo(rendererTrackTypes, trackGroups, support);
    }

    /**
     * MappedTrackInfo: the support of each track is rendererFormatSupports[renderer][group][track]
     * (4 = handled).
     */
    public static final class MappedTrackInfo {
        public final int rendererCount;
        public final int[] rendererTrackTypes;
        public final TrackGroupArray[] rendererTrackGroups;
        public final int[][][] rendererFormatSupports;

        public MappedTrackInfo(int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups, int[][][] rendererFormatSupports) {
            rendererCount = rendererTrackTypes.length;
            this.rendererTrackTypes = rendererTrackTypes;
            this.rendererTrackGroups = rendererTrackGroups;
            this.rendererFormatSupports = rendererFormatSupports;
        }
    }
}
