package consent

import android.app.Activity
import android.content.Context
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.valnoren.tvonline.R
import helpers.UpgradeListener
import java.net.URL

/**
 * The app's ads and consent: the consent check at start, the banners, the exit native ad, an
 * interstitial on user actions and the rewarded ad that grants the upgrade.
 */
object ConsentHelper {
    /** The user is in the EEA (or unknown) and must be asked; the About screen offers the form. */
    @JvmField
    var consentRequired = false

    /** Shows the Home upgrade banner. */
    @JvmField
    var upgradeEnabled = true

    /** Ads may be requested: consent is known or not needed. */
    var puedePedir = false
    var nativeAd: NativeAd? = null
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    private var appContext: Context? = null

    /** Asks the consent state; shows the form when consent is needed and not given yet. */
    fun construirConsentimiento(activity: Activity, context: Context) {
        val information = ConsentInformation.getInstance(context)
        val publisherIds = arrayOf(context.getString(R.string.ad_publisher_id))
        information.requestConsentInfoUpdate(publisherIds, object : ConsentInfoUpdateListener {
            override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                consentRequired = information.isRequestLocationInEeaOrUnknown
                if (consentRequired && consentStatus == ConsentStatus.UNKNOWN) {
                    showConsentForm(activity)
                } else {
                    allowAds(context)
                }
            }

            override fun onFailedToUpdateConsentInfo(reason: String) {
            }
        })
    }

    /** Loads the consent form and shows it once loaded; the user's choice allows the ads. */
    @JvmStatic
    fun showConsentForm(activity: Activity): ConsentForm {
        lateinit var form: ConsentForm
        form = ConsentForm.Builder(activity, URL(activity.getString(R.string.tos_url)))
            .withListener(object : ConsentFormListener() {
                override fun onConsentFormLoaded() {
                    form.show()
                }

                override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean) {
                    allowAds(activity.applicationContext)
                }
            })
            .withPersonalizedAdsOption()
            .withNonPersonalizedAdsOption()
            .build()
        form.load()
        return form
    }

    private fun allowAds(context: Context) {
        appContext = context
        puedePedir = true
        loadNextAd()
        loadInterstitial(context)
    }

    @JvmStatic
    fun loadBanner(activity: Activity, adView: AdView) {
        adView.setAdUnitId(activity.getString(R.string.ad_banner_id))
        adView.setAdSize(AdSize.BANNER)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** The native ad loaded for the exit confirmation, or null. */
    fun obtenerAnuncio(): NativeAd? = nativeAd

    fun loadNextAd() {
        val context = appContext ?: return
        AdLoader.Builder(context, context.getString(R.string.ad_native_id))
            .forNativeAd { nativeAd = it }
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun loadInterstitial(context: Context) {
        InterstitialAd.load(
            context, context.getString(R.string.ad_interstitial_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    /** Shows the loaded interstitial, if any, and asks for the next one. */
    @JvmStatic
    fun onUserAction(activity: Activity, context: Context) {
        val ad = interstitialAd
        interstitialAd = null
        ad?.show(activity)
        loadInterstitial(context)
    }

    @JvmStatic
    fun handleExit(activity: Activity, context: Context) = onUserAction(activity, context)

    /** Asks for the rewarded ad that the upgrade banner shows. */
    fun prepare(activity: Activity) {
        RewardedAd.load(
            activity, activity.getString(R.string.ad_rewarded_id), AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }
            })
    }

    /** Shows the rewarded ad; its reward grants the upgrade. With none loaded, asks for one. */
    fun showUpgrade(activity: Activity, listener: UpgradeListener) {
        val ad = rewardedAd ?: return prepare(activity)
        rewardedAd = null
        ad.show(activity) { listener.onUpgradeGranted() }
        prepare(activity)
    }
}
