/*
 * Tests GetMenuItemsCoroutine used as a liveData block over a PlayerViewModel backed by a test
 * database. results() observes the LiveData forever, collects every emitted value and pumps the
 * Robolectric main looper until a Success is seen. The test seeds two playlists and marks one
 * current. For the IPTV action it expects Loading first, then drawer items for only the current
 * playlist's channels, with the item matching the given url selected. A null action gives an empty
 * list.
 */
package player

import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.liveData
import app.iptv.result.Result
import channel.data.TestDatabase
import channel.data.TestDatabase.channel
import channel.data.TestDatabase.file
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.valnoren.tvonline.ui.player.PlayerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetMenuItemsCoroutineTest {
    private val database = TestDatabase.open()
    private val viewModel = PlayerViewModel(PlayerRepository(database.channelDao))

    @After
    fun tearDown() {
        // Closes the test database, and clearing the ArchTaskExecutor delegate restores its
        // default executors for later tests.
        database.openHelper.close()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun results(action: String?, url: String): List<Result<*>?> {
        val results = mutableListOf<Result<*>?>()
        // observeForever keeps the LiveData active without a lifecycle, so the block starts and
        // every emitted value is appended to results.
        liveData(block = GetMenuItemsCoroutine(action, viewModel, url)).observeForever { results += it }
        // Up to 100 rounds of a 10 ms sleep plus a main-looper idle, about one second in all,
        // while no Success has been seen. Once a Success has been seen, the remaining rounds do
        // nothing.
        repeat(100) {
            if (results.none { it is Result.Success<*> }) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return results
    }

    @Test
    fun theChannelListHoldsTheCurrentPlaylistsChannelsForTheIptvActionOnly() {
        runBlocking {
            val dao = database.channelDao
            val other = dao.insertList(file("other")).toInt()
            val current = dao.insertList(file("current")).toInt()
            dao.insertAll(listOf(channel(current, "One", "news"), channel(current, "two", "news"), channel(other, "Three", "news")))
            // Makes the second playlist current, so "Three" from the other file must not appear
            // among the items.
            dao.setCurrent(current)
        }
        val results = results("player.action.iptv.channel", "http://two")
        assertTrue(results.first() is Result.Loading)
        @Suppress("UNCHECKED_CAST")
        val items = (results.last() as Result.Success<*>).data as List<PrimaryDrawerItem>
        assertEquals(listOf("One", "two"), items.map { it.name!!.text.toString() })
        assertEquals(listOf("http://One", "http://two"), items.map { it.tag })
        assertEquals(listOf(false, true), items.map { it.isSelected })
        assertTrue(items.all { it.icon!!.icon is drawables.TextDrawable })

        // With a null action, the coroutine still ends in a Success, but with an empty list.
        assertEquals(emptyList<Any>(), (results(null, "http://two").last() as Result.Success<*>).data)
    }
}
