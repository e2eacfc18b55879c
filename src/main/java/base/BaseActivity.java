package base;

import com.valnoren.tvonline.ui.aboutUs.AboutUsActivity;

import app.inject.InjectedActivity;

import pd.AboutUsActivityInjector;

/**
 * Base of AboutUsActivity: sets the layout of getLayoutId() and injects the activity once, when
 * its context is ready.
 */
public abstract class BaseActivity extends InjectedActivity {
    @Override
    protected final void inject(Object component) {
        ((AboutUsActivityInjector) component).injectAboutUsActivity((AboutUsActivity) this);
    }

    public abstract int getLayoutId();

    @Override
    public final int getLayoutResId() {
        return getLayoutId();
    }
}
