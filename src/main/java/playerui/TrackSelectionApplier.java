/*
 * Rebuilds the track selector's parameters from the dialog's state in a single pass over renderer
 * indexes 0 to rendererCount - 1, starting from the parameters captured at construction. Renderers
 * with no tab come out enabled and without overrides. The new parameters are set once, after the
 * loop.
 */
package playerui;

import android.content.DialogInterface;

import java.util.List;

import player.ListDialogFragment;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Positive button of the track selection dialog: for every renderer, the dialog's choice (disabled,
 * or at most one override of its tracks) replaces the track selector's earlier one.
 */
public final class TrackSelectionApplier implements DialogInterface.OnClickListener {
    public final DefaultTrackSelector.Parameters parameters;
    public final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    public final ListDialogFragment dialog;
    public final DefaultTrackSelector trackSelector;

    public TrackSelectionApplier(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, ListDialogFragment dialog, DefaultTrackSelector trackSelector) {
        this.parameters = parameters;
        this.mappedTrackInfo = mappedTrackInfo;
        this.dialog = dialog;
        this.trackSelector = trackSelector;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
        for (int renderer = 0; renderer < mappedTrackInfo.rendererCount; renderer++) {
            // Clearing first drops an override from an earlier choice, so picking auto hands the
            // renderer back to the player's own selection.
            builder.clearSelectionOverrides(renderer).setRendererDisabled(renderer, dialog.getIsDisabled(renderer));
            List<DefaultTrackSelector.SelectionOverride> overrides = dialog.getOverrides(renderer);
            if (!overrides.isEmpty()) {
                // The override is tied to this renderer's track groups from the held mapped info;
                // any further entries in the list are not applied.
                builder.setSelectionOverride(renderer, mappedTrackInfo.rendererTrackGroups[renderer], overrides.get(0));
            }
        }
        trackSelector.setParameters(builder.build());
    }
}
