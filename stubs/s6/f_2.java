package s6;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Stand-in: ExoPlayer's DefaultTrackSelector under its shrunk name: e holds the parameters, h
 * sets them.
 */
public final class f_2 extends h_2 {
    public final AtomicReference<c_2> e;

    public f_2(Context context) {
        e = new AtomicReference<>(new d_2(context).b());
    }

    public void h(c_2 parameters) {
        e.set(parameters);
    }

    /** Parameters: a(renderer) = getRendererDisabled, g0 = the selection overrides per renderer. */
    public static final class c_2 {
        private final SparseBooleanArray rendererDisabled;
        public final SparseArray<Map<TrackGroupArray, e_2>> g0;

        c_2(SparseBooleanArray rendererDisabled, SparseArray<Map<TrackGroupArray, e_2>> selectionOverrides) {
            this.rendererDisabled = rendererDisabled;
            this.g0 = selectionOverrides;
        }

        public boolean a(int rendererIndex) {
            return rendererDisabled.get(rendererIndex);
        }

        public d_2 buildUpon() {
            d_2 builder = new d_2(null);
            for (int i = 0; i < rendererDisabled.size(); i++) {
                builder.setRendererDisabled(rendererDisabled.keyAt(i), rendererDisabled.valueAt(i));
            }
            for (int i = 0; i < g0.size(); i++) {
                builder.overrides.put(g0.keyAt(i), new HashMap<>(g0.valueAt(i)));
            }
            return builder;
        }
    }

    /** ParametersBuilder: b() = build. */
    public static final class d_2 {
        private final SparseBooleanArray rendererDisabled = new SparseBooleanArray();
        private final SparseArray<Map<TrackGroupArray, e_2>> overrides = new SparseArray<>();

        public d_2(Context context) {
        }

        public d_2 clearSelectionOverrides(int rendererIndex) {
            overrides.remove(rendererIndex);
            return this;
        }

        public d_2 setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) {
                rendererDisabled.put(rendererIndex, true);
            } else {
                rendererDisabled.delete(rendererIndex);
            }
            return this;
        }

        public d_2 setSelectionOverride(int rendererIndex, TrackGroupArray trackGroups, e_2 override) {
            Map<TrackGroupArray, e_2> rendererOverrides = overrides.get(rendererIndex);
            if (rendererOverrides == null) {
                overrides.put(rendererIndex, rendererOverrides = new HashMap<>());
            }
            rendererOverrides.put(trackGroups, override);
            return this;
        }

        public c_2 b() {
            SparseArray<Map<TrackGroupArray, e_2>> selectionOverrides = new SparseArray<>();
            for (int i = 0; i < overrides.size(); i++) {
                selectionOverrides.put(overrides.keyAt(i), new HashMap<>(overrides.valueAt(i)));
            }
            return new c_2(rendererDisabled.clone(), selectionOverrides);
        }
    }

    /** SelectionOverride: the tracks chosen in one group of a renderer. */
    public static final class e_2 {
        public final int groupIndex;
        public final int[] tracks;

        public e_2(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }
    }
}
