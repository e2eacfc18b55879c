package playerui;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.valnoren.tvonline.ui.player.PlayerActivity;

import app.inject.InjectedActivity;

import player.PlayerActivityInjector;

/**
 * Base of PlayerActivity: sets the layout of getLayoutId() and injects the activity once, when
 * its context is ready. W, Y and T are getSupportActionBar, onSupportNavigateUp and
 * getSupportFragmentManager.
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

    public final ActionBar W() {
        return getSupportActionBar();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        return Y();
    }

    public boolean Y() {
        return super.onSupportNavigateUp();
    }

    public final FragmentManager T() {
        return getSupportFragmentManager();
    }
}
