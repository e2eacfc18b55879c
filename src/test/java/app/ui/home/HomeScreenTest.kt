/*
 * Drives MainActivity's Home and Favourites pages through their views, toolbar menu and tags, and
 * waits for each asynchronous list update with waitUntil. The lazy properties build one activity
 * per test on first read and reach its DAO, pages and menu from it. playlist writes two files and
 * makes the second current, so every expected list must leave out the other file's channel. The
 * helpers read only laid-out rows, and a hidden label reads as null.
 */
package app.ui.home

import com.valnoren.tvonline.waitUntil
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.favorites.FavoritesFragment
import base.BaseFragment
import channel.data.TestDatabase.channel
import channel.data.TestDatabase.file
import com.sun.net.httpserver.HttpServer
import com.valnoren.tvonline.R
import com.valnoren.tvonline.common.TagsView
import com.valnoren.tvonline.ui.main.MainActivity
import consent.ConsentHelper
import drawables.TextDrawable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO

/** Home and Favourites as MainActivity shows them, through the real App and its database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class HomeScreenTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity, built the first
     * time any of these properties is read.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val dao by lazy { activity.viewModel.repository.channelDao }
    private val home by lazy { activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment }
    private val favourites by lazy { activity.supportFragmentManager.fragments.first { it is FavoritesFragment } as FavoritesFragment }
    private val menu by lazy { activity.findViewById<Toolbar>(R.id.mainToolbar).menu }

    @After
    fun tearDown() {
        // The flag is global and one test turns it off, so it is restored here to keep later tests
        // seeing the banner.
        ConsentHelper.upgradeEnabled = true
    }


    /**
     * getChildAt counts only rows currently laid out, so indexes refer to on-screen rows in
     * display order.
     */
    private fun row(page: BaseFragment, i: Int) = page.getRecyclerView().getChildAt(i)!!

    private fun titles(page: BaseFragment) = (0 until page.getRecyclerView().childCount)
        .map { row(page, it).findViewById<TextView>(R.id.channel_title)!!.text.toString() }

    /**
     * A row whose group view is missing or not VISIBLE gives null, which is how grid mode shows up
     * in assertions.
     */
    private fun groups(page: BaseFragment) = (0 until page.getRecyclerView().childCount)
        .map { row(page, it).findViewById<TextView>(R.id.channel_group)?.takeIf { group -> group.visibility == View.VISIBLE }?.text?.toString() }

    /**
     * Returns the text only while the view is actually shown, otherwise null.
     */
    private fun shown(page: BaseFragment, id: Int) = page.requireView().findViewById<TextView>(id)!!
        .takeIf { it.isShown }?.text?.toString()

    /**
     * Sky News is the only channel with a logo and Arte the only favourite. Radio's group is a
     * single space, and Elsewhere belongs to the file that is not current.
     */
    private fun playlist(logo: String? = null) = runBlocking {
        val other = dao.insertList(file("other")).toInt()
        val current = dao.insertList(file("current")).toInt()
        dao.insertAll(listOf(channel(current, "Sky News", "News").apply { logoUrl = logo }, channel(current, "Arte", "Culture", true),
            channel(current, "BBC World", "News"), channel(current, "Radio", " "), channel(other, "Elsewhere", "News")))
        dao.setCurrent(current)
    }

    @Test
    fun homeShowsTheCurrentPlaylistWithLogosAndFavouriteBoxesOrItsEmptyStateAndTheUpgradeBanner() {
        // This first wait runs before any playlist exists, with the empty-state text shown and the
        // banner counting 0 ad-free minutes.
        waitUntil { shown(home, R.id.empty_content_txt) == activity.getString(R.string.no_files_home_text) }
        assertEquals("Ad-free minutes left: 0. Tap to watch a video and get 15 more.", shown(home, R.id.tv_upgrade))
        // A 4×4 RGB image encoded as PNG is served from a local server bound to port 0, so the
        // system picks a free port. That port then goes into Sky News's logo URL.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/sky.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
            start()
        }
        try {
            playlist("http://127.0.0.1:${server.address.port}/sky.png")
            // The wait needs both the four titles, with Elsewhere absent, and the downloaded logo
            // shown as a BitmapDrawable.
            waitUntil { titles(home) == listOf("Sky News", "Arte", "BBC World", "Radio") && row(home, 0).findViewById<ImageView>(R.id.channel_image)!!.drawable is BitmapDrawable }
        } finally {
            // Stopping in finally keeps a failed wait from leaving the server bound.
            server.stop(0)
        }
        // Arte has no logo URL, so it gets a TextDrawable.
        assertTrue(row(home, 1).findViewById<ImageView>(R.id.channel_image)!!.drawable is TextDrawable)
        assertEquals(listOf(false, true), (0..1).map { row(home, it).findViewById<CheckBox>(R.id.channel_btnfav)!!.isChecked })
        assertNull(shown(home, R.id.empty_content_txt))
    }

    @Test
    fun theBannerIsHiddenWhenUpgradesAreOff() {
        // The flag is set before home is first read, and that first read is what builds the
        // activity, so the banner is laid out with upgrades already off.
        ConsentHelper.upgradeEnabled = false
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.cl_upgrade)!!.visibility)
    }

    @Test
    fun theTagsAreAllAndTheGroupsAndATagNarrowsTheGridToItsGroup() {
        playlist()
        val tags = home.requireView().findViewById<TagsView>(R.id.tags_view)!!.recyclerView
        // Three tags are expected: All, then the two named groups. Radio's blank group adds none.
        waitUntil { titles(home).size == 4 && tags.childCount == 3 }
        assertEquals(listOf("All", "News", "Culture"), (0..2).map { (tags.getChildAt(it) as TextView).text.toString() })
        // Child 1 is News and narrows the grid to its two channels. Child 0, All, restores the
        // default order.
        tags.getChildAt(1).performClick()
        waitUntil { titles(home) == listOf("Sky News", "BBC World") }
        tags.getChildAt(0).performClick()
        waitUntil { titles(home) == listOf("Sky News", "Arte", "BBC World", "Radio") }
    }

    @Test
    fun theToolbarMenuSearchesSortsAndSwitchesBetweenGridAndList() {
        playlist()
        waitUntil { titles(home).size == 4 }
        val search = menu.findItem(R.id.app_bar_search).actionView as SearchView
        // setQuery with submit false still filters. BBC World stays though its name lacks "news",
        // and its News group is the only field of that row holding the word.
        search.setQuery("news", false)
        waitUntil { titles(home) == listOf("Sky News", "BBC World") }
        // Name order applies to the filtered rows, and clearing the query keeps name order over
        // all four.
        menu.performIdentifierAction(R.id.order_by_name, 0)
        waitUntil { titles(home) == listOf("BBC World", "Sky News") }
        search.setQuery("", false)
        waitUntil { titles(home) == listOf("Arte", "BBC World", "Radio", "Sky News") }
        menu.performIdentifierAction(R.id.order_by_category, 0)
        // A space (0x20) sorts before any letter, so Radio leads, then Culture, then the two News
        // rows in insertion order.
        waitUntil { titles(home) == listOf("Radio", "Arte", "Sky News", "BBC World") }
        menu.performIdentifierAction(R.id.order_by_default, 0)
        waitUntil { titles(home) == listOf("Sky News", "Arte", "BBC World", "Radio") }

        // The same GridLayoutManager is kept across view switches. Only spanCount changes: 1 with
        // group labels shown for list, 3 with them hidden for grid.
        val grid = home.getRecyclerView().layoutManager as GridLayoutManager
        menu.performIdentifierAction(R.id.action_view_list, 0)
        waitUntil { grid.spanCount == 1 && groups(home) == listOf("News", "Culture", "News", " ") }
        menu.performIdentifierAction(R.id.action_view_grid, 0)
        waitUntil { grid.spanCount == 3 && groups(home) == listOf(null, null, null, null) }
        val recycler = home.getRecyclerView()
        (recycler.parent as ViewGroup).run { val at = indexOfChild(recycler); removeView(recycler); addView(recycler, at) }
        waitUntil { recycler.isAttachedToWindow && grid.spanCount == 3 && titles(home).size == 4 }
    }

    @Test
    fun theFavouriteBoxFillsTheFavouritesPageWhichIsEmptyOtherwise() {
        waitUntil { shown(favourites, R.id.empty_content_txt) == activity.getString(R.string.no_favorites) }
        playlist()
        waitUntil { titles(home).size == 4 }
        // Ticking Sky News makes it a favourite next to Arte, and Favourites lists them in
        // insertion order.
        row(home, 0).findViewById<CheckBox>(R.id.channel_btnfav)!!.performClick()
        // Page 1 of the pager is Favourites, and the toolbar's view switch and search act on it
        // too.
        activity.findViewById<ViewPager>(R.id.main_pager).currentItem = 1
        waitUntil { titles(favourites) == listOf("Sky News", "Arte") }
        menu.performIdentifierAction(R.id.action_view_list, 0)
        waitUntil { groups(favourites) == listOf("News", "Culture") }
        (menu.findItem(R.id.app_bar_search).actionView as SearchView).setQuery("arte", false)
        waitUntil { titles(favourites) == listOf("Arte") }
    }

    @Test
    fun tappingAChannelOpensThePlayerOnItsStream() {
        playlist()
        waitUntil { titles(home).size == 4 }
        // Row 2 in default order is BBC World. The intent carries the stream URL that the fixture
        // derives from its name, along with the name as title.
        row(home, 2).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("player.action.iptv.channel", intent.action)
        assertEquals("com.valnoren.tvonline.ui.player.PlayerActivity", intent.component!!.className)
        assertEquals(listOf("http://BBC World", "BBC World"), listOf(intent.getStringExtra("videoUrl"), intent.getStringExtra("videoTitle")))
    }
}
