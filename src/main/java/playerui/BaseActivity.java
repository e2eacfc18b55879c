package playerui;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.valnoren.tvonline.ui.player.PlayerActivity;

import app.channels.BaseLayoutActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hilt.GeneratedComponentManager;

import player.PlayerActivityInjector;

import viewmodels.DefaultViewModelFactories;

/**
 * Base of PlayerActivity: sets the layout of getLayoutId() and injects the activity once, when
 * its context is ready. W, Y and T are getSupportActionBar, onSupportNavigateUp and
 * getSupportFragmentManager.
 */
public abstract class BaseActivity extends BaseLayoutActivity implements GeneratedComponentManager {
    public final ActivityComponentManager componentManager = new ActivityComponentManager(this);
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((PlayerActivityInjector) generatedComponent()).injectPlayerActivity((PlayerActivity) this);
            }
        });
    }

    public abstract int getLayoutId();

    @Override
    public final int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
