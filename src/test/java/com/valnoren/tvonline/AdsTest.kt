/*
 * Drives MainActivity, AboutUsActivity and PlayerActivity under Robolectric to check how the
 * consent card, banners, interstitials and the rewarded upgrade behave for the state held in
 * ConsentHelper. That state is static and outlives a test, so reset puts the debug geography, both
 * ad slots, puedePedir and upgradeEnabled back before and after each test. Tests put fake
 * InterstitialAd and RewardedAd objects in ConsentHelper that only record calls, then click
 * through the screens and assert on what was recorded. Each helper builds its screen fresh with
 * setup(), so the screen sees the ConsentHelper values set just before.
 */
package com.valnoren.tvonline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import app.tvonline.support.DeferredTask
import app.ui.home.HomeFragment
import channel.data.TestDatabase
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.DebugGeography
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.valnoren.tvonline.common.TagsView
import com.valnoren.tvonline.ui.aboutUs.AboutUsActivity
import com.valnoren.tvonline.ui.main.MainActivity
import com.valnoren.tvonline.ui.player.PlayerActivity
import consent.ConsentHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The ads, the consent and the About screen as the real App's screens run them. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Activities a fake interstitial was asked to show on, in call order, so a test checks both
     * where and when an ad was requested.
     */
    private val shown = mutableListOf<Activity>()

    /**
     * Annotated for both phases so no test inherits another's ad slots or geography; with
     * puedePedir false again, the first test's assertion sees only what the start itself sets.
     */
    @Before
    @After
    fun reset() {
        ConsentHelper.puedePedir = false
        ConsentInformation.getInstance(app).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_DISABLED)
        ConsentHelper.interstitialAd = null
        ConsentHelper.rewardedAd = null
        ConsentHelper.upgradeEnabled = true
    }


    /**
     * Non-null lookup: a missing view fails the test here with a NullPointerException instead of
     * at a later use.
     */
    private fun <T : View> Activity.find(id: Int) = findViewById<T>(id)!!

    private fun <T : View> View.find(id: Int) = findViewById<T>(id)!!

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()

    private fun aboutFromTheDrawer(main: MainActivity): AboutUsActivity {
        // Position 3 and the contact_us tag match the drawer's order of action items;
        // nextStartedActivity takes the intent this click started, and the About screen is built
        // from it.
        main.onItemClick(null, 3, main.drawerMenu.drawerView!!.drawerItems.first { it.tag == "contact_us" })
        return Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * show only records the activity, so no ad is loaded and the test still sees whether and where
     * the app asked for one.
     */
    private fun interstitial() = object : InterstitialAd() {
        override fun show(activity: Activity) {
            shown.add(activity)
        }
    }

    private fun player() = Robolectric.buildActivity(PlayerActivity::class.java,
        Intent().putExtra("videoUrl", "http://127.0.0.1:9/live.m3u8")).setup().get()

    @Test
    fun outsideTheEeaTheAboutScreenShowsBannerAndTermsWithoutTheConsentCard() {
        val about = aboutFromTheDrawer(main())
        // Outside the EEA, after the start, puedePedir is set and no consent is required.
        assertTrue(ConsentHelper.puedePedir && !ConsentHelper.consentRequired)
        assertEquals("About", about.find<Toolbar>(R.id.about_us_toolbar).title)
        // DISPLAY_HOME_AS_UP is one bit of displayOptions, so it is masked rather than compared.
        assertTrue(about.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertTrue(about.find<ViewGroup>(R.id.adView).getChildAt(0) is AdView)
        assertEquals(View.GONE, about.find<View>(R.id.cv_consent).visibility)

        // The terms row opens an ACTION_VIEW on the tos_url string; action and data are compared
        // as one list so a failure shows both.
        about.find<View>(R.id.tos_title).performClick()
        val terms = shadowOf(about).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse(about.getString(R.string.tos_url))), listOf(terms.action, terms.data))
        shadowOf(about).clickMenuItem(android.R.id.home)
        assertTrue(about.isFinishing)
    }

    @Test
    fun insideTheEeaTheStartAsksForConsentAndTheAboutScreenOffersTheForm() {
        // With the EEA debug geography the start shows a consent dialog and leaves puedePedir
        // false; the About screen then shows the consent card, whose title opens its consentForm.
        ConsentInformation.getInstance(app).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA)
        val main = main()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(ConsentHelper.puedePedir)
        val about = aboutFromTheDrawer(main)
        assertEquals(View.VISIBLE, about.find<View>(R.id.cv_consent).visibility)
        about.find<View>(R.id.consent_title).performClick()
        assertTrue(about.consentForm.isShowing)
    }

    @Test
    fun choosingATagAndLeavingThePlayerShowTheLoadedInterstitial() {
        val main = main()
        val dao = main.viewModel.repository.channelDao
        // One current playlist with a channel in group News; the tag list is read only once it has
        // two children, and the second one is clicked.
        runBlocking {
            val id = dao.insertList(TestDatabase.file("mine")).toInt()
            dao.insertAll(listOf(TestDatabase.channel(id, "a", "News")))
            dao.setCurrent(id)
        }
        val tags = home(main).find<TagsView>(R.id.tags_view).recyclerView
        waitUntil { tags.childCount == 2 }
        // A fresh fake is set before each action, so each recorded show belongs to that action.
        ConsentHelper.interstitialAd = interstitial()
        tags.getChildAt(1).performClick()
        assertEquals(listOf<Activity>(main), shown)

        val player = player()
        ConsentHelper.interstitialAd = interstitial()
        // Back on the player asks for the interstitial on the player and finishes it, so shown
        // ends with both screens in order.
        player.onBackPressed()
        assertEquals(listOf(main, player), shown)
        assertTrue(player.isFinishing)
    }

    @Test
    fun aRewardForTheUpgradeMakesThePlayerAdFreeUntilItsTimeIsOver() {
        // With upgradeEnabled off the upgrade row is GONE; a new MainActivity built after turning
        // it back on shows the row.
        ConsentHelper.upgradeEnabled = false
        assertEquals(View.GONE, home(main()).find<View>(R.id.cl_upgrade).visibility)
        ConsentHelper.upgradeEnabled = true
        val main = main()
        val upgrade = home(main).find<View>(R.id.cl_upgrade)
        assertEquals(View.VISIBLE, upgrade.visibility)
        val rewards = mutableListOf<OnUserEarnedRewardListener>()
        // Keeps the reward listener instead of showing anything, so the test grants the reward
        // itself.
        ConsentHelper.rewardedAd = object : RewardedAd() {
            override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
                rewards.add(listener)
            }
        }
        upgrade.performClick()
        val prefs = app.getSharedPreferences("data", Context.MODE_PRIVATE)
        assertEquals(0L, prefs.getLong("full", 0))
        // before is read ahead of the reward so it bounds the stored end time: 900 000 to 901 000
        // ms later, which is 15 minutes plus up to one second. Home then shows a count after
        // "left: " that begins with 14 or 15.
        val before = System.currentTimeMillis()
        rewards.single().onUserEarnedReward(null)
        assertTrue(prefs.getLong("full", 0) - before in 900_000..901_000)
        assertTrue(home(main).find<TextView>(R.id.tv_upgrade).text.contains(Regex("left: 1[45]\\.")))

        val player = player()
        val ads = player.find<View>(R.id.adView)
        val list = player.find<View>(R.id.btn_list)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(ads.visibility, list.visibility))
        // Writing before back moves full into the past; running DeferredTask(player, 5) at once
        // swaps both visibilities and leaves the player in portrait.
        prefs.edit().putLong("full", before).commit()
        DeferredTask(player, 5).run()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(ads.visibility, list.visibility))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
        // One second of main-looper time lets the player place its own adView as the ad
        // container's first child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue((ads as ViewGroup).getChildAt(0) === player.adView)
    }
}
