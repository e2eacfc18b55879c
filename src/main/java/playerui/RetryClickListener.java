package playerui;

import android.content.DialogInterface;

import com.valnoren.tvonline.ui.player.PlayerActivity;

/** Retry button of the playback error dialog: plays the same video again. */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public RetryClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startPlayback(activity.videoPath);
    }
}
