package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.valnoren.tvonline.ui.aboutUs.AboutUsActivity;

import app.channels.BaseLayoutActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hilt.GeneratedComponentManager;

import pd.AboutUsActivityInjector;

import viewmodels.DefaultViewModelFactories;

/**
 * Base of AboutUsActivity: sets the layout of getLayoutId() and injects the activity once, when
 * its context is ready. Z, W and Y are setSupportActionBar, getSupportActionBar and
 * onSupportNavigateUp.
 */
public abstract class BaseActivity extends BaseLayoutActivity implements GeneratedComponentManager {
    public final ActivityComponentManager componentManager = new ActivityComponentManager(this);
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((AboutUsActivityInjector) generatedComponent()).injectAboutUsActivity((AboutUsActivity) this);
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

    public final void Z(Toolbar toolbar) {
        setSupportActionBar(toolbar);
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
}
