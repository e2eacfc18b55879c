package base;

import android.view.View;

import com.valnoren.tvonline.ui.aboutUs.AboutUsActivity;

import consent.ConsentHelper;

/**
 * The About screen's consent card: loads and shows the consent form.
 */
public final class ConsentClickListener implements View.OnClickListener {

    private final AboutUsActivity activity;

    public ConsentClickListener(final AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.consentForm = ConsentHelper.showConsentForm(activity);
    }
}
