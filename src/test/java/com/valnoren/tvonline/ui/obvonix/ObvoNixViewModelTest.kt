package com.valnoren.tvonline.ui.obvonix

import ads.config.FileData
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.liveData
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.iptv.result.FileRepository
import app.iptv.result.Result
import app.obvonix.work.DeleteFilesCoroutine
import app.obvonix.work.EditListNameCoroutine
import app.obvonix.work.parseFile
import app.obvonix.work.setCurrentFile
import app.support.CommonUtils
import channel.data.TestDatabase
import channel.data.TestDatabase.channel
import channel.data.TestDatabase.file
import entity.FileListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import livedata.CoroutineLiveDataKt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import runtime.Intrinsics
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ObvoNixViewModelTest {
    private val database = TestDatabase.open()
    private val repository = FileRepository(database.channelDao)
    private val dao = repository.channelDao
    private val viewModel = ObvoNixViewModel(repository)
    private val scope = MainScope()

    @After
    fun tearDown() {
        scope.cancel()
        database.openHelper.close()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun store(title: String, vararg channels: String) = runBlocking {
        dao.insertList(file(title)).toInt().also { id -> dao.insertAll(channels.map { channel(id, it, "g") }) }
    }

    private fun stored(title: String) = runBlocking { dao.findByUrl("http://$title") }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The rows the screen's list gets from the view model. */
    private fun rows(count: Int): List<FileListItem?> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<FileListItem>() {
            override fun areItemsTheSame(old: FileListItem, new: FileListItem) = old == new
            override fun areContentsTheSame(old: FileListItem, new: FileListItem) = old == new
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        viewModel.files.observeForever { scope.launch { differ.submitData(it) } }
        idleUntil { differ.itemCount == count }
        return differ.snapshot().items
    }

    @Test
    fun theListsArePagedWithTheirChannelCounts() {
        store("News", "a", "b")
        store("Sport", "c")
        assertEquals(listOf("News" to 2, "Sport" to 1), rows(2).map { it!!.file.title to it.channelCount })
    }

    @Test
    fun usingAListMakesItTheOnlyCurrentOne() {
        store("News", "a")
        val sport = store("Sport", "b")
        runBlocking { setCurrentFile(viewModel, sport) }
        assertEquals(false, stored("News")!!.current)
        assertEquals(true, stored("Sport")!!.current)
    }

    @Test
    fun theRenameLaunchedInTheViewModelScopeRenamesTheList() {
        val id = store("News", "a")
        CommonUtils.startDeferred(Intrinsics.getViewModelScope(viewModel), null, 0, EditListNameCoroutine(viewModel, id, "World", null) as Function2<*, *, *>, 3)
        idleUntil { stored("News")!!.title == "World" }
        assertEquals("World", stored("News")!!.title)
    }

    @Test
    fun deletingAListDeletesItsChannelsAndReportsTheCount() {
        val news = store("News", "a", "b")
        store("Sport", "c")
        val results = mutableListOf<Any?>()
        CoroutineLiveDataKt.liveData(null, DeleteFilesCoroutine(setOf(news), viewModel, null) as Function2<*, *, *>, 3).observeForever { results += it }
        idleUntil { results.size == 2 }
        assertEquals(listOf(Result.Loading<Any>("Delete files ..."), Result.Success("1 files deleted successfully")), results)
        assertNull(stored("News"))
        assertEquals(emptyList<Any>(), runBlocking { dao.getByListId(news) })
        assertEquals(listOf("Sport"), rows(1).map { it!!.file.title })
    }

    @Test
    fun anAddedFileIsParsedIntoTheCurrentListAndListed() {
        store("News", "a")
        val file = File.createTempFile("sport", ".m3u").apply { writeText("#EXTM3U\n#EXTINF:-1,One\nhttp://one\n#EXTINF:-1,Two\nhttp://two\n") }
        val results = mutableListOf<Result<String>?>()
        liveData(Dispatchers.IO) { parseFile(FileData(file.path, "http://Sport", 0, false, 0), viewModel) }.observeForever { results += it }
        idleUntil { results.lastOrNull() is Result.Success }
        assertEquals(Result.Success("2 channels added successfully"), results.last())
        assertEquals(true, stored("Sport")!!.current)
        assertEquals(listOf(1, 2), rows(2).map { it!!.channelCount })
    }
}
