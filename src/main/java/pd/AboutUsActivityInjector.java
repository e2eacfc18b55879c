package pd;

import com.valnoren.tvonline.ui.aboutUs.AboutUsActivity;

/**
 * The activity component's injection of AboutUsActivity; base.BaseActivity calls it once.
 */
public interface AboutUsActivityInjector {
    void injectAboutUsActivity(AboutUsActivity activity);
}
