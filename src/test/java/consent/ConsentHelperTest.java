/*
 * Tests ConsentHelper's consent and ad flow and TosClickListener's two click modes on bare
 * Robolectric activities. Whether consent is needed comes from the consent SDK's debug geography,
 * which is reset after each test so EEA mode does not carry over. Ads are anonymous RewardedAd and
 * InterstitialAd subclasses placed on the helper's singleton, so tests count shows and rewards
 * without loading anything. Each test sets the helper state it relies on before acting.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import base.TosClickListener;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import helpers.UpgradeListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentHelperTest {

    /**
     * Counts upgrade grants; it is public and static so the fragment manager can create it.
     */
    public static class UpgradeFragment extends Fragment implements UpgradeListener {
        int granted;

        @Override
        public void onUpgradeGranted() {
            granted++;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetLocation() {
        // Puts the consent location back to the real one so a test that forces EEA does not change
        // the others.
        ConsentInformation.getInstance(app).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_DISABLED);
    }

    @Test
    public void consentFlowAllowsAdsOutsideTheEeaAndAsksInside() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared first so the test can see the flag become true.
        ConsentHelper.INSTANCE.setPuedePedir(false);
        ConsentHelper.INSTANCE.construirConsentimiento(activity, app);
        // Outside the EEA no consent is needed, asking is allowed and no dialog appears.
        assertFalse(ConsentHelper.consentRequired);
        assertTrue(ConsentHelper.INSTANCE.getPuedePedir());
        assertNull(ShadowDialog.getLatestDialog());

        ConsentHelper.INSTANCE.setPuedePedir(false);
        // Forcing EEA makes consent required, leaves asking off and shows the consent dialog.
        ConsentInformation.getInstance(app).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        ConsentHelper.INSTANCE.construirConsentimiento(activity, app);
        assertTrue(ConsentHelper.consentRequired);
        assertFalse(ConsentHelper.INSTANCE.getPuedePedir());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void termsLinkOpensTheTermsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Mode 0 opens the terms page; the clicked view is passed as null.
        new TosClickListener(activity, 0).onClick(null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(activity.getString(com.valnoren.tvonline.R.string.tos_url)), intent.getData());
    }

    @Test
    public void upgradeClickGrantsOnlyTheRewardOfAShownAd() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpgradeFragment fragment = new UpgradeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "upgrade").commitNow();
        // Mode 1 on a fragment that implements UpgradeListener turns the click into an upgrade
        // request.
        TosClickListener click = new TosClickListener(fragment, 1);

        // With no rewarded ad loaded, a click grants nothing.
        ConsentHelper.INSTANCE.setRewardedAd(null);
        ConsentHelper.INSTANCE.prepare(activity);
        click.onClick(null);
        assertEquals(0, fragment.granted);

        // This ad reports the reward as soon as it is shown, so one click gives exactly one grant.
        ConsentHelper.INSTANCE.setRewardedAd(new RewardedAd() {
            @Override
            public void show(Activity shownIn, OnUserEarnedRewardListener listener) {
                listener.onUserEarnedReward(null);
            }
        });
        click.onClick(null);
        assertEquals(1, fragment.granted);
        // A second click grants nothing more; the test expects the shown ad not to be shown again.
        click.onClick(null);
        assertEquals(1, fragment.granted);
    }

    @Test
    public void userActionAndExitShowTheLoadedInterstitialOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] shown = new int[1];
        // Each call to show adds one to shown[0].
        ConsentHelper.INSTANCE.setInterstitialAd(new InterstitialAd() {
            @Override
            public void show(Activity shownIn) {
                shown[0]++;
            }
        });
        ConsentHelper.onUserAction(activity, app);
        ConsentHelper.handleExit(activity, app);
        // A user action and an exit together show the loaded interstitial only once.
        assertEquals(1, shown[0]);
    }
}
