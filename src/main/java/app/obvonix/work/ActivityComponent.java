package app.obvonix.work;

import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity;

/**
 * Component that fills in the injected fields of a ObvoNixActivity.
 */
public interface ActivityComponent {
    void inject(ObvoNixActivity obvoNixActivity);
}
