package playerui;

import android.content.DialogInterface;

import java.util.List;

import player.ListDialogFragment;

import s6.f_2;
import s6.h_2;

/**
 * Positive button of the track selection dialog: for every renderer, the dialog's choice (disabled,
 * or at most one override of its tracks) replaces the track selector's earlier one.
 */
public final class TrackSelectionApplier implements DialogInterface.OnClickListener {
    public final f_2.c_2 parameters;
    public final h_2.a_2 mappedTrackInfo;
    public final ListDialogFragment dialog;
    public final f_2 trackSelector;

    public TrackSelectionApplier(f_2.c_2 parameters, h_2.a_2 mappedTrackInfo, ListDialogFragment dialog, f_2 trackSelector) {
        this.parameters = parameters;
        this.mappedTrackInfo = mappedTrackInfo;
        this.dialog = dialog;
        this.trackSelector = trackSelector;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        f_2.d_2 builder = parameters.buildUpon();
        for (int renderer = 0; renderer < mappedTrackInfo.a; renderer++) {
            builder.clearSelectionOverrides(renderer).setRendererDisabled(renderer, dialog.getIsDisabled(renderer));
            List<f_2.e_2> overrides = dialog.getOverrides(renderer);
            if (!overrides.isEmpty()) {
                builder.setSelectionOverride(renderer, mappedTrackInfo.c[renderer], overrides.get(0));
            }
        }
        trackSelector.h(builder.b());
    }
}
