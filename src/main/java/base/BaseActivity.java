package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.valnoren.tvonline.ui.aboutUs.AboutUsActivity;

import app.inject.InjectedActivity;

import pd.AboutUsActivityInjector;

/**
 * Base of AboutUsActivity: sets the layout of getLayoutId() and injects the activity once, when
 * its context is ready. Z, W and Y are setSupportActionBar, getSupportActionBar and
 * onSupportNavigateUp.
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
