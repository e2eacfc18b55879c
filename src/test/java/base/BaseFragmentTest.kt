package base

import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SearchView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.iptv.result.FileRepository
import app.paging.r0_2
import app.paging.s0_2
import app.ui.tags.TagsAdapter
import browse.BrowseViewModel
import channel.data.TestDatabase
import channel.data.TestDatabase.channel
import channel.data.TestDatabase.file
import com.valnoren.tvonline.R
import com.valnoren.tvonline.common.TagsView
import com.valnoren.tvonline.ui.main.favfragment.FavoriteViewModel
import com.valnoren.tvonline.ui.main.homefragment.HomeViewModel
import de.hdodenhof.circleimageview.CircleImageView
import drawables.TextDrawable
import entity.Channel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The channel lists as the base fragment shows them, over the app's view models and a real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseFragmentTest {
    /** A base fragment showing the paged channels that the given view model query yields. */
    class ChannelsFragment(private val model: BrowseViewModel, private val channels: () -> LiveData<r0_2<Channel>>) : BaseFragment() {
        override fun getViewModel() = model

        @Suppress("UNCHECKED_CAST")
        override fun setupViews() {
            super.setupViews()
            channels().observe(z()) { (getAdapter() as s0_2<Channel>).r(s0, it) }
        }
    }

    private val database = TestDatabase.open()
    private val dao = database.channelDao
    private val repository = FileRepository(dao)
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() {
        database.openHelper.close()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun show(fragment: BaseFragment): BaseFragment {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun titles(fragment: BaseFragment): List<String> {
        val recycler = fragment.getRecyclerView()
        recycler.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 320, 2000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.channel_title)!!.text.toString() }
    }

    private fun playlist(): Int = runBlocking {
        val other = dao.insertList(file("other")).toInt()
        val current = dao.insertList(file("current")).toInt()
        dao.insertAll(listOf(channel(current, "Sky News", "News"), channel(current, "Arte", "Culture", true),
            channel(current, "BBC World", "News"), channel(other, "Elsewhere", "News")))
        dao.setCurrent(current)
        current
    }

    @Test
    fun homeShowsTheCurrentPlaylistWithLogoPlaceholdersAndFavouriteBoxes() {
        playlist()
        val model = HomeViewModel(repository)
        val fragment = show(ChannelsFragment(model) { model.homeChannels })
        waitUntil { titles(fragment).size == 3 }
        assertEquals(listOf("Sky News", "Arte", "BBC World"), titles(fragment))
        val arte = fragment.getRecyclerView().getChildAt(1)
        assertTrue(arte.findViewById<CircleImageView>(R.id.channel_image)!!.drawable is TextDrawable)
        assertTrue(arte.findViewById<AppCompatCheckBox>(R.id.channel_btnfav)!!.isChecked)
    }

    @Test
    fun searchSortAndViewMenuFilterOrderAndResizeTheGrid() {
        playlist()
        val model = HomeViewModel(repository)
        val fragment = show(ChannelsFragment(model) { model.homeChannels })
        val menu = MenuBuilder(activity)
        fragment.onCreateOptionsMenu(menu, activity.menuInflater)
        waitUntil { titles(fragment).size == 3 }

        (menu.findItem(R.id.app_bar_search).actionView as SearchView).setQuery("news", false)
        waitUntil { titles(fragment).size == 2 }
        assertEquals(listOf("Sky News", "BBC World"), titles(fragment))
        fragment.onOptionsItemSelected(menu.findItem(R.id.order_by_name))
        waitUntil { titles(fragment) == listOf("BBC World", "Sky News") }
        (menu.findItem(R.id.app_bar_search).actionView as SearchView).setQuery("", false)
        // One change at a time, each waited for to the full list: a list submitted while the one
        // before is still being presented can leave rows bound to the earlier list.
        waitUntil { titles(fragment) == listOf("Arte", "BBC World", "Sky News") }
        fragment.onOptionsItemSelected(menu.findItem(R.id.order_by_category))
        waitUntil { titles(fragment) == listOf("Arte", "Sky News", "BBC World") }
        fragment.onOptionsItemSelected(menu.findItem(R.id.order_by_default))
        waitUntil { titles(fragment) == listOf("Sky News", "Arte", "BBC World") }

        val grid = fragment.getRecyclerView().layoutManager as GridLayoutManager
        fragment.onOptionsItemSelected(menu.findItem(R.id.action_view_list))
        titles(fragment)
        assertEquals(1, grid.spanCount)
        fragment.onOptionsItemSelected(menu.findItem(R.id.action_view_grid))
        titles(fragment)
        assertEquals(3, grid.spanCount)
    }

    @Test
    fun theFavouriteBoxStoresTheFlagAndTheFavouritesPageListsIt() {
        playlist()
        val home = HomeViewModel(repository)
        val fragment = show(ChannelsFragment(home) { home.homeChannels })
        waitUntil { titles(fragment).size == 3 }
        fragment.getRecyclerView().getChildAt(0).findViewById<AppCompatCheckBox>(R.id.channel_btnfav)!!.performClick()
        waitUntil { runBlocking { dao.getAll() }.first { it.channelName == "Sky News" }.favorite }

        val favorites = FavoriteViewModel(repository)
        val page = show(ChannelsFragment(favorites) { favorites.favorites })
        waitUntil { titles(page) == listOf("Sky News", "Arte") }
    }

    @Test
    fun tappingAChannelOpensThePlayerOnItsStream() {
        playlist()
        val model = HomeViewModel(repository)
        val fragment = show(ChannelsFragment(model) { model.homeChannels })
        waitUntil { titles(fragment).size == 3 }
        fragment.getRecyclerView().getChildAt(2).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("player.action.iptv.channel", intent.action)
        assertEquals("com.valnoren.tvonline.ui.player.PlayerActivity", intent.component!!.className)
        assertEquals("http://BBC World", intent.getStringExtra("videoUrl"))
        assertEquals("BBC World", intent.getStringExtra("videoTitle"))
    }

    @Test
    fun aTagNarrowsTheListToItsGroupAndAllShowsEveryChannel() {
        playlist()
        val model = HomeViewModel(repository)
        val fragment = show(ChannelsFragment(model) { model.homeChannels })
        val chosen = ArrayList<Pair<String, Int>>()
        val tags = TagsView(activity, null)
        tags.setAdapter(TagsAdapter { tag: String, position: Int -> chosen.add(tag to position); model.selectTag(if (position == 0) "" else tag) })
        tags.setTags(listOf("All", "Culture", "News"))
        tags.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        tags.layout(0, 0, 320, 100)

        tags.recyclerView.getChildAt(1).performClick()
        assertEquals(listOf("Culture" to 1), chosen)
        waitUntil { titles(fragment) == listOf("Arte") }
        tags.recyclerView.getChildAt(0).performClick()
        waitUntil { titles(fragment).size == 3 }
    }
}
