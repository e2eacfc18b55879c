/*
 * Runs the DAO's PagingSource queries both directly and through a Pager. pages walks a source from
 * its refresh to its last append. The tests check row order and page split per query, invalidation
 * by table writes, and the counts a Pager reports with placeholders. Each test opens its own
 * database via TestDatabase.
 */
package channel.data

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import channel.data.TestDatabase.channel
import channel.data.TestDatabase.file
import entity.Channel
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagedQueriesTest {
    private val database = TestDatabase.open()
    private val dao = database.channelDao

    @After
    fun tearDown() {
        database.openHelper.close()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * Loads a Refresh with a null key, then follows nextKey with Append loads until it is null. It
     * collects each page's rows, and the cast throws if a load returns an Error or Invalid result.
     */
    private suspend fun <T : Any> pages(source: PagingSource<Int, T>, size: Int): List<List<T>> {
        val pages = ArrayList<List<T>>()
        var page = source.load(LoadParams.Refresh(null, size, false)) as LoadResult.Page
        pages.add(page.data)
        while (page.nextKey != null) {
            page = source.load(LoadParams.Append(page.nextKey!!, size, false)) as LoadResult.Page
            pages.add(page.data)
        }
        return pages
    }

    /**
     * A page size of 2 splits three rows into pages of 2 and 1.
     */
    private suspend fun names(source: PagingSource<Int, Channel>) = pages(source, 2).map { page -> page.map { it.channelName } }

    @Test
    fun pagedQueriesPageThroughTheirRows() = runBlocking {
        val a = dao.insertList(file("a")).toInt()
        val b = dao.insertList(file("b")).toInt()
        // File a holds c (x, favourite), a (z) and b (y, favourite). File b holds d (w,
        // favourite). a is current.
        dao.insertAll(listOf(channel(a, "c", "x", true), channel(a, "a", "z"), channel(a, "b", "y", true), channel(b, "d", "w", true)))
        dao.setCurrent(a)
        // "%" is the LIKE wildcard and keeps every row. The current queries see only a's rows,
        // ordered by id, by name, or by group x, y, z.
        assertEquals(listOf(listOf("c", "a"), listOf("b")), names(dao.pagingCurrentById("%")))
        assertEquals(listOf(listOf("a", "b"), listOf("c")), names(dao.pagingCurrentByName("%")))
        assertEquals(listOf(listOf("c", "b"), listOf("a")), names(dao.pagingCurrentByGroup("%")))
        // The pattern "y" keeps only b, whose group is y.
        assertEquals(listOf(listOf("b")), names(dao.pagingCurrentByGroup("y")))
        // Favourites span both files, so d appears and a does not. They are ordered by id, by
        // name, or by group w, x, y.
        assertEquals(listOf(listOf("c", "b"), listOf("d")), names(dao.pagingFavoritesById("%")))
        assertEquals(listOf(listOf("b", "c"), listOf("d")), names(dao.pagingFavoritesByName("%")))
        assertEquals(listOf(listOf("d", "c"), listOf("b")), names(dao.pagingFavoritesByGroup("%")))
        // pagingLists gives one item for file a with channelCount 3, fitting in a single page of
        // 5.
        assertEquals(listOf(listOf(3)), pages(dao.pagingLists("a"), 5).map { page -> page.map { it.channelCount } })
    }

    @Test
    fun aSourceIsInvalidatedWhenItsTablesChange() = runBlocking {
        val a = dao.insertList(file("a")).toInt()
        val source = dao.pagingFavoritesById("%")
        source.load(LoadParams.Refresh(null, 2, false))
        dao.insertList(file("b"))
        // A write to files leaves the favourites source valid, while a write to channels
        // invalidates it.
        assertEquals(false, source.invalid)
        dao.insertAll(listOf(channel(a, "c", "x")))
        assertTrue(source.invalid)
    }

    @Test
    fun thePagerFlowsPagesOfTheCurrentFile() = runBlocking {
        val a = dao.insertList(file("a")).toInt()
        dao.insertAll((1..20).map { channel(a, "ch$it", "g") })
        dao.setCurrent(a)
        // Page size 5 gives Paging's default initial load of three pages, 15 rows. With
        // placeholders on by default, the differ counts all 20 rows while holding 15.
        val pager = Pager(PagingConfig(5)) { dao.pagingCurrentById("%%") }
        // One single-thread dispatcher serves the differ as both main and worker.
        val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<Channel>() {
            override fun areItemsTheSame(old: Channel, new: Channel) = old.id == new.id
            override fun areContentsTheSame(old: Channel, new: Channel) = old == new
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, main, main)
        // submitData suspends for the life of the PagingData, so it runs in a job cancelled at the
        // end. The poll waits up to 10 s for the first rows.
        val job = launch(main) { differ.submitData(pager.flow.first()) }
        withTimeout(10_000) { while (differ.itemCount == 0) delay(10) }
        assertEquals(20, differ.itemCount)
        assertEquals((1..15).map { "ch$it" }, differ.snapshot().items.map { it.channelName })
        job.cancel()
        // Closing the dispatcher shuts down its thread.
        main.close()
    }
}
