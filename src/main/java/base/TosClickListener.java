package base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnoren.tvonline.R;

import consent.ConsentHelper;

import helpers.UpgradeListener;

/**
 * Kind 0: the About screen's terms link, which opens the terms page. Kind 1: the Home upgrade
 * banner, which shows the rewarded ad; its reward reaches the fragment.
 */
public final class TosClickListener implements View.OnClickListener {

    private final Object target;
    private final int kind;

    public TosClickListener(final Object target, final int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        if (kind == 0) {
            final Activity activity = (Activity) target;
            final Uri uri = Uri.parse(activity.getString(R.string.tos_url));
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            final Fragment fragment = (Fragment) target;
            ConsentHelper.INSTANCE.showUpgrade(fragment.requireActivity(), (UpgradeListener) fragment);
        }
    }
}
