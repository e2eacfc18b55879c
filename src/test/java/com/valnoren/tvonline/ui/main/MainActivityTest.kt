/*
 * Exercises a MainActivity built for each test through the real App, reaching the database through
 * the DAO of the view model's repository and the drawer through drawerMenu. Tests write playlists
 * and channels with the DAO and then waitUntil the drawer, pager or home list follows. They click
 * drawer entries through onItemClick and read started intents, toasts and visibility from
 * Robolectric. ConsentHelper.nativeAd is static, so the exit-ad test's fake is cleared after each
 * test.
 */
package com.valnoren.tvonline.ui.main

import com.valnoren.tvonline.waitUntil
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.favorites.FavoritesFragment
import app.ui.home.HomeFragment
import channel.data.ChannelFileDaoImpl
import channel.data.TestDatabase
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.valnoren.tvonline.R
import com.valnoren.tvonline.ui.aboutUs.AboutUsActivity
import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity
import consent.ConsentHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen through the real App, its component and database. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dao = activity.viewModel.repository.channelDao
    private val drawer = activity.drawerMenu.drawerView!!

    @After
    fun tearDown() {
        ConsentHelper.nativeAd = null
    }


    /**
     * Playlist entries are the drawer items without a tag; action items carry tags.
     */
    private fun playlists() = drawer.drawerItems.filter { it.tag == null }.map { it as PrimaryDrawerItem }

    /**
     * Depth-first texts of all TextViews under view; leaves that are not text views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun addList(title: String, preload: Boolean, vararg channels: String) = runBlocking {
        // A fixed insertion date lets the drawer's "Added on" text be compared exactly; the new
        // list id is returned for later DAO calls.
        val id = dao.insertList(TestDatabase.file(title, preload).apply { insertedOn = "2024-05-01" }).toInt()
        dao.insertAll(channels.map { TestDatabase.channel(id, it, "News") })
        id
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as false.
     */
    private fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theScreenOpensWithToolbarDrawerPagesNavigationAndBanner() {
        assertEquals("TV Online", activity.findViewById<Toolbar>(R.id.mainToolbar).title)
        assertTrue(texts(drawer.header!!).contains("TV Online"))
        // This is the order of the action items; the positions 0 to 3 passed to onItemClick in
        // other tests follow it.
        assertEquals(listOf("share_app", "rate_app", "more_apps", "contact_us"), drawer.drawerItems.map { it.tag })
        assertTrue(visible(R.id.main_pager) && visible(R.id.spaceNavigation) && !visible(R.id.main_progress))
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.any { it is HomeFragment } && fragments.any { it is FavoritesFragment })
        assertTrue(activity.findViewById<ViewGroup>(R.id.adView).getChildAt(0) is AdView)

        val pager = activity.findViewById<ViewPager>(R.id.main_pager)
        val nav = activity.findViewById<ViewGroup>(R.id.spaceNavigation)
        val items = (0 until nav.childCount).map { nav.getChildAt(it) as TextView }
        // Clicking Favourites turns the pager to page 1, and turning the pager back to 0 changes
        // Home's colour, so tabs and pager follow each other.
        items.first { it.text == "Favourites" }.performClick()
        assertEquals(1, pager.currentItem)
        val home = items.first { it.text == "Home" }
        val inactive = home.currentTextColor
        pager.currentItem = 0
        assertTrue(home.currentTextColor != inactive)
    }

    @Test
    fun theDrawerListsThePlaylistsAndFollowsTheirChanges() {
        val mine = addList("mine", false, "a", "b")
        val given = addList("given", true, "c")
        // The drawer follows the database asynchronously, so the test waits for both playlists.
        waitUntil { playlists().size == 2 }
        val (first, second) = playlists()
        // Drawer identifiers are the list ids, in insertion order.
        assertEquals(listOf(mine.toLong(), given.toLong()), listOf(first.identifier, second.identifier))
        // The drawer shows the name, the channel count as a badge and the "Added on" description;
        // the preloaded list has no description.
        assertEquals(listOf("mine", "2", "Added on 2024-05-01"),
            listOf(first.name!!.text, first.badge!!.text, first.description!!.text).map { it.toString() })
        assertEquals(listOf("given", "1", null), listOf(second.name!!.text, second.badge!!.text, second.description?.text).map { it?.toString() })
        assertEquals(activity.getColor(R.color.menu_list_selected_color), first.selectedColor!!.colorInt)

        // Deleting through the DAO drops only that entry; the remaining playlist stays after the
        // four action items.
        runBlocking { dao.deleteFile(given) }
        waitUntil { playlists().size == 1 }
        assertEquals(listOf("share_app", "rate_app", "more_apps", "contact_us", null), drawer.drawerItems.map { it.tag })
        assertTrue(!visible(R.id.main_progress))
    }

    @Test
    fun choosingAPlaylistMakesItCurrentAndHomeShowsIt() {
        val first = addList("first", false, "a")
        addList("second", false, "b", "c")
        // first starts as current, and home waits for its one channel before the switch.
        runBlocking { dao.setCurrent(first) }
        waitUntil { playlists().size == 2 }
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        waitUntil { home.adapter.itemCount == 1 }

        activity.onItemClick(null, 1, playlists()[1])
        // Right after the choice the progress shows and the pager hides; both are checked before
        // any waiting.
        assertTrue(visible(R.id.main_progress) && !visible(R.id.main_pager))
        // Waits for second to be current in the database and for the pager to return; first is
        // then no longer current and home lists second's two channels.
        waitUntil { runBlocking { dao.findByUrl("http://second")!!.current } && visible(R.id.main_pager) }
        assertFalse(runBlocking { dao.findByUrl("http://first")!!.current })
        waitUntil { home.adapter.itemCount == 2 }
    }

    @Test
    fun aPlaylistThatCannotBeMadeCurrentEndsTheLoadingWithAMessage() {
        addList("first", false, "a")
        waitUntil { playlists().size == 1 }
        (dao as ChannelFileDaoImpl).database.openHelper.writableDatabase
            .execSQL("CREATE TRIGGER refuse BEFORE UPDATE ON files BEGIN SELECT RAISE(ABORT, 'refused'); END")

        // The trigger added above aborts every UPDATE on files, so making the list current fails;
        // the loading still ends with the pager shown and the error_select_list toast.
        activity.onItemClick(null, 0, playlists()[0])
        waitUntil { visible(R.id.main_pager) }
        assertEquals(activity.getString(R.string.error_select_list), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theActionItemsAndTheCentreButtonOpenTheirScreens() {
        val actions = drawer.drawerItems.associateBy { it.tag }
        val started = shadowOf(activity)
        // Share wraps an ACTION_SEND in a chooser, with the app name as subject and a fixed
        // invitation text as body.
        activity.onItemClick(null, 0, actions["share_app"]!!)
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "TV Online"), listOf(share.action, share.getStringExtra(Intent.EXTRA_SUBJECT)))
        assertEquals("Watch the channels of your playlists with TV Online: https://play.google.com/store/apps/details?id=com.valnoren.tvonline",
            share.getStringExtra(Intent.EXTRA_TEXT))

        // more_apps opens an ACTION_VIEW, contact_us starts AboutUsActivity and the "+" navigation
        // item starts ObvoNixActivity.
        activity.onItemClick(null, 2, actions["more_apps"]!!)
        assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)
        activity.onItemClick(null, 3, actions["contact_us"]!!)
        assertEquals(AboutUsActivity::class.java.name, started.nextStartedActivity.component!!.className)
        val nav = activity.findViewById<ViewGroup>(R.id.spaceNavigation)
        (0 until nav.childCount).map { nav.getChildAt(it) as TextView }.first { it.text == "+" }.performClick()
        assertEquals(ObvoNixActivity::class.java.name, started.nextStartedActivity.component!!.className)

        // checkActivities(true) makes starting an intent that no activity resolves throw, so
        // rate_app's start fails and the app shows error_rate_app_title instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.onItemClick(null, 1, actions["rate_app"]!!)
        assertEquals(activity.getString(R.string.error_rate_app_title), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backAsksBeforeExitingAndShowsTheExitAdWhenThereIsOne() {
        // Back first shows the exit confirmation; with no native ad its frame stays hidden, and
        // Cancel hides the confirmation again.
        activity.onBackPressed()
        assertTrue(visible(R.id.confirmExitLayout))
        assertFalse(visible(R.id.frame_exit_native_ad))
        activity.findViewById<Button>(R.id.btnCancelExit).performClick()
        assertFalse(visible(R.id.confirmExitLayout))

        // Fake native ad with only a headline and a call to action; its null body leaves the ad
        // view's body INVISIBLE.
        ConsentHelper.nativeAd = object : NativeAd() {
            override fun getHeadline() = "Watch more"
            override fun getBody(): String? = null
            override fun getCallToAction() = "Install"
            override fun getIcon(): Image? = null
            override fun getPrice(): String? = null
            override fun getStore(): String? = null
            override fun getStarRating(): Double? = null
            override fun getAdvertiser(): String? = null
        }
        // With an ad in ConsentHelper, back puts it in a NativeAdView inside the exit frame, and
        // Exit finishes the activity.
        activity.onBackPressed()
        val ad = activity.findViewById<FrameLayout>(R.id.frame_exit_native_ad).getChildAt(0) as NativeAdView
        assertTrue(visible(R.id.frame_exit_native_ad))
        assertEquals(listOf("Watch more", View.INVISIBLE), listOf((ad.headlineView as TextView).text, ad.bodyView!!.visibility))
        activity.findViewById<Button>(R.id.btnExit).performClick()
        assertTrue(activity.isFinishing)
    }
}
