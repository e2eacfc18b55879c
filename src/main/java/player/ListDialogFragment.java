/*
 * Gathers track choices for several renderers in one pager and gives them back by renderer index.
 * Each TabFragment keeps its renderer's disabled flag and override list in public fields, which
 * must be set before the tab's view is built. Row clicks change those fields and then redraw every
 * check mark from them. getIsDisabled and getOverrides read the same fields, so the choice is
 * whatever the tabs hold at that moment.
 */
package player;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnoren.tvonline.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Track selection dialog: one tab per renderer that has video, audio or text tracks, in which the
 * user disables the renderer, leaves the choice to the player (auto) or picks tracks. OK hands the
 * choice to onClickListener; the tabs keep it until then.
 */
public final class ListDialogFragment extends DialogFragment {
    public int titleId;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnDismissListener onDismissListener;
    /**
     * Keyed by renderer index; a renderer with no entry reads as enabled with no overrides, and
     * SparseArray.valueAt gives the tabs in ascending index order.
     */
    public final SparseArray<TabFragment> tabFragments = new SparseArray<>();
    /**
     * Track type for each pager position, which must follow the same ascending renderer order so
     * each title matches its tab.
     */
    public final ArrayList<Integer> tabTrackTypes = new ArrayList<>();

    public ListDialogFragment() {
        // The player hands in the listeners and tabs, which a recreated dialog would lack.
        setRetainInstance(true);
    }

    /** A renderer gets a tab when it has tracks of type video (2), audio (1) or text (3). */
    public static boolean hasTabForRenderer(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        int trackType = mappedTrackInfo.rendererTrackTypes[rendererIndex];
        // Example: a renderer of type 1 with no track groups gets no tab, and neither does one of
        // type 4 that has groups.
        return mappedTrackInfo.rendererTrackGroups[rendererIndex].length != 0 && trackType >= 1 && trackType <= 3;
    }

    public boolean getIsDisabled(int rendererIndex) {
        TabFragment tab = tabFragments.get(rendererIndex);
        return tab != null && tab.rendererDisabled;
    }

    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
        TabFragment tab = tabFragments.get(rendererIndex);
        return tab == null ? Collections.emptyList() : tab.overrides;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireContext());
        dialog.setTitle(titleId);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismissListener has to be set before the dialog is dismissed, since it is called
        // without a check.
        onDismissListener.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.track_selection_dialog, container, false);
        ViewPager pager = view.findViewById(R.id.track_selection_pager);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the tab objects from tabFragments themselves, so clicks in a tab change
                // the state that getIsDisabled and getOverrides later read.
                return tabFragments.valueAt(position);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                int trackType = tabTrackTypes.get(position);
                // Any type other than 2 or 1 is titled as text; hasTabForRenderer admits only
                // types 1 to 3.
                return getString(trackType == 2 ? R.string.track_type_video
                        : trackType == 1 ? R.string.track_type_audio : R.string.track_type_text);
            }
        });
        TabLayout tabs = view.findViewById(R.id.track_selection_tabs);
        tabs.setupWithViewPager(pager);
        tabs.setVisibility(tabFragments.size() > 1 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.track_selection_cancel).setOnClickListener(button -> dismiss());
        view.findViewById(R.id.track_selection_ok).setOnClickListener(button -> {
            // The choice is handed over before dismiss(), so onDismissListener is told only
            // afterwards.
            onClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            dismiss();
        });
        return view;
    }

    /**
     * One renderer's tracks: rows for disabled, auto and each track. A track overrides the player's
     * choice; with adaptive selections, tracks of the same group add to the override.
     */
    public static final class TabFragment extends Fragment {
        public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        public int rendererIndex;
        public boolean rendererDisabled;
        /**
         * Must be non-null when the view is built; each click swaps in an empty or one-element
         * list, and only the first element is read.
         */
        public List<DefaultTrackSelector.SelectionOverride> overrides;
        /**
         * When set, a click on a track of the group already overridden adds or removes that track
         * instead of replacing the override.
         */
        public boolean allowAdaptiveSelections;
        public boolean allowMultipleOverrides;
        private final List<CheckedTextView> rows = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ScrollView view = new ScrollView(requireContext());
            LinearLayout list = new LinearLayout(requireContext());
            list.setOrientation(LinearLayout.VERTICAL);
            view.addView(list);
            // The view can be built again while the fragment lives, so rows of an older view are
            // dropped.
            rows.clear();
            // Group -2 marks the disabled row and -1 the auto row; track rows use group indexes
            // from 0, so group < 0 picks out the two special rows.
            addRow(inflater, list, getString(R.string.track_selection_disabled), -2, 0);
            addRow(inflater, list, getString(R.string.track_selection_auto), -1, 0);
            TrackGroupArray trackGroups = mappedTrackInfo.rendererTrackGroups[rendererIndex];
            for (int group = 0; group < trackGroups.length; group++) {
                for (int track = 0; track < trackGroups.groups[group].length; track++) {
                    addRow(inflater, list, trackGroups.groups[group][track], group, track);
                }
            }
            updateRows();
            return view;
        }

        private void addRow(LayoutInflater inflater, LinearLayout list, String label, int group, int track) {
            CheckedTextView row = (CheckedTextView) inflater.inflate(android.R.layout.simple_list_item_single_choice, list, false);
            row.setText(label);
            row.setTag(new int[]{group, track});
            row.setOnClickListener(clicked -> {
                onRowClicked(group, track);
                updateRows();
            });
            rows.add(row);
            list.addView(row);
        }

        private void onRowClicked(int group, int track) {
            // Every click except on the disabled row enables the renderer again.
            rendererDisabled = group == -2;
            DefaultTrackSelector.SelectionOverride current = overrides.isEmpty() ? null : overrides.get(0);
            if (group < 0) {
                overrides = Collections.emptyList();
            } else if (allowAdaptiveSelections && current != null && current.groupIndex == group) {
                // Example: with override {group 1, tracks 0, 2}, clicking track 2 leaves {0};
                // clicking track 3 removes nothing, so 3 is appended, giving {0, 2, 3}.
                int[] tracks = Arrays.stream(current.tracks).filter(selected -> selected != track).toArray();
                if (tracks.length == current.tracks.length) {
                    tracks = IntStream.concat(Arrays.stream(tracks), IntStream.of(track)).toArray();
                }
                // Removing the last track leaves no override, which the rows then show as auto.
                overrides = tracks.length == 0 ? Collections.emptyList()
                        : Collections.singletonList(new DefaultTrackSelector.SelectionOverride(group, tracks));
            } else {
                // A track of another group, or any track without adaptive selections, becomes the
                // whole override on its own.
                overrides = Collections.singletonList(new DefaultTrackSelector.SelectionOverride(group, track));
            }
        }

        private void updateRows() {
            DefaultTrackSelector.SelectionOverride override = overrides.isEmpty() ? null : overrides.get(0);
            for (CheckedTextView row : rows) {
                int[] position = (int[]) row.getTag();
                boolean checked;
                if (position[0] == -2) {
                    checked = rendererDisabled;
                } else if (position[0] == -1) {
                    // Auto is checked only while the renderer is enabled with no override, so at
                    // most one of disabled and auto is checked.
                    checked = !rendererDisabled && override == null;
                } else {
                    // A track row is checked when the override is for its group and lists its
                    // track index.
                    checked = !rendererDisabled && override != null && override.groupIndex == position[0]
                            && Arrays.stream(override.tracks).anyMatch(selected -> selected == position[1]);
                }
                row.setChecked(checked);
            }
        }
    }
}
