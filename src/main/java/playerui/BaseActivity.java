package playerui;

import com.valnoren.tvonline.ui.player.PlayerActivity;

import app.inject.InjectedActivity;

import player.PlayerActivityInjector;

/**
 * Base of PlayerActivity: sets the layout of getLayoutId() and injects the activity once, when
 * its context is ready.
 */
public abstract class BaseActivity extends InjectedActivity {
    @Override
    protected final void inject(Object component) {
        ((PlayerActivityInjector) component).injectPlayerActivity((PlayerActivity) this);
    }

    public abstract int getLayoutId();

    @Override
    public final int getLayoutResId() {
        return getLayoutId();
    }
}
