package playerui;

import android.content.DialogInterface;

/** Dismiss listener of the track selection dialog; the player keeps no state about the dialog. */
public final class TrackDialogHandler implements DialogInterface.OnDismissListener {
    public static final TrackDialogHandler INSTANCE = new TrackDialogHandler();

    private TrackDialogHandler() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
