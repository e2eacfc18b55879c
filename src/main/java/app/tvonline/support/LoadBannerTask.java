package app.tvonline.support;

import com.valnoren.tvonline.ui.player.PlayerActivity;

import consent.ConsentHelper;

/**
 * The player's banner load (kind 3), posted while ads are shown: by then onCreate has added the
 * banner view, which it does after the ad-free check.
 */
public final class LoadBannerTask implements Runnable {
    public final Object target;
    public final int kind;

    public LoadBannerTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlayerActivity activity = (PlayerActivity) target;
        ConsentHelper.loadBanner(activity, activity.adView);
    }
}
