package com.google.android.exoplayer2.trackselection;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** Stand-in: ExoPlayer's DefaultTrackSelector. */
public final class DefaultTrackSelector extends MappingTrackSelector {
    public final AtomicReference<Parameters> parametersReference;

    public DefaultTrackSelector(Context context) {
        parametersReference = new AtomicReference<>(new ParametersBuilder(context).build());
    }

    /**
     * Only stores the parameters, whereas ExoPlayer's invalidates on a change so that tracks are
     * reselected.
     */
    public void setParameters(Parameters parameters) {
        parametersReference.set(parameters);
    }

    /** Parameters: selectionOverrides = the selection overrides per renderer. */
    public static final class Parameters {
        private final SparseBooleanArray rendererDisabled;
        public final SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides;

        Parameters(SparseBooleanArray rendererDisabled, SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides) {
            this.rendererDisabled = rendererDisabled;
            this.selectionOverrides = selectionOverrides;
        }

        public boolean getRendererDisabled(int rendererIndex) {
            return rendererDisabled.get(rendererIndex);
        }

        public ParametersBuilder buildUpon() {
            ParametersBuilder builder = new ParametersBuilder(null);
            for (int i = 0; i < rendererDisabled.size(); i++) {
                builder.setRendererDisabled(rendererDisabled.keyAt(i), rendererDisabled.valueAt(i));
            }
            for (int i = 0; i < selectionOverrides.size(); i++) {
                builder.overrides.put(selectionOverrides.keyAt(i), new HashMap<>(selectionOverrides.valueAt(i)));
            }
            return builder;
        }
    }

    /** ParametersBuilder. */
    public static final class ParametersBuilder {
        private final SparseBooleanArray rendererDisabled = new SparseBooleanArray();
        private final SparseArray<Map<TrackGroupArray, SelectionOverride>> overrides = new SparseArray<>();

        /**
         * The context is ignored here, whereas ExoPlayer's builder reads viewport and caption
         * settings from it.
         */
        public ParametersBuilder(Context context) {
        }

        public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
            overrides.remove(rendererIndex);
            return this;
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) {
                rendererDisabled.put(rendererIndex, true);
            } else {
                rendererDisabled.delete(rendererIndex);
            }
            return this;
        }

        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray trackGroups, SelectionOverride override) {
            Map<TrackGroupArray, SelectionOverride> rendererOverrides = overrides.get(rendererIndex);
            if (rendererOverrides == null) {
                overrides.put(rendererIndex, rendererOverrides = new HashMap<>());
            }
            rendererOverrides.put(trackGroups, override);
            return this;
        }

        public Parameters build() {
            SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides = new SparseArray<>();
            for (int i = 0; i < overrides.size(); i++) {
                selectionOverrides.put(overrides.keyAt(i), new HashMap<>(overrides.valueAt(i)));
            }
            return new Parameters(rendererDisabled.clone(), selectionOverrides);
        }
    }

    /** SelectionOverride: the tracks chosen in one group of a renderer. */
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            // The tracks are kept as passed, whereas ExoPlayer's copies and sorts them.
            this.tracks = tracks;
        }
    }
}
