package n1;

import com.valnoren.tvonline.ui.player.PlayerActivity;

/**
 * The player's check of the ad-free time, posted again while that time lasts (kind 5; the same
 * task as DeferredTask's PlayerActivity case).
 */
public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PlayerActivity) target).updateControlsForAd();
    }
}
