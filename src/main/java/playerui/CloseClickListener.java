package playerui;

import android.content.DialogInterface;

import com.valnoren.tvonline.ui.player.PlayerActivity;

/** Close button of the playback error dialog: leaves the player. */
public final class CloseClickListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public CloseClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
