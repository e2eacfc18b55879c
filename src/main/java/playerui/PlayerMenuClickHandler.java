package playerui;

import android.view.View;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.valnoren.tvonline.ui.player.PlayerActivity;

/**
 * Plays the channel chosen in the drawer: its URL becomes the video, its name the title. Returns
 * false, so the drawer closes.
 */
public final class PlayerMenuClickHandler {
    public final PlayerActivity activity;

    public PlayerMenuClickHandler(PlayerActivity activity) {
        this.activity = activity;
    }

    public boolean onItemClick(View view, int position, IDrawerItem<?> drawerItem) {
        if (drawerItem instanceof PrimaryDrawerItem) {
            PrimaryDrawerItem channel = (PrimaryDrawerItem) drawerItem;
            activity.videoPath = (String) channel.getTag();
            activity.showTitle(channel.getName() == null ? null : String.valueOf(channel.getName().getText()));
            activity.startPlayback(activity.videoPath);
        }
        return false;
    }
}
