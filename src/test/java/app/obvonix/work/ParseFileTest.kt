/*
 * Drives the parseFile import of a playlist into a test database and checks the outcome each
 * import reports. The parse helper runs parseFile as an extension on a hand-made LiveDataScope
 * that only records what is emitted, so a test can read the final result. The m3u helper writes a
 * temporary playlist for the given channel names. Each test builds its own database, repository
 * and view model from the fields, and tearDown closes that database afterwards.
 */
package app.obvonix.work

import ads.config.FileData
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import app.iptv.result.FileRepository
import app.iptv.result.Result
import channel.data.TestDatabase
import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParseFileTest {
    private val database = TestDatabase.open()
    private val repository = FileRepository(database.channelDao)
    private val viewModel = ObvoNixViewModel(repository)

    @After
    fun tearDown() {
        database.openHelper.close()
        // Clears any executor delegate so later tests start with the default one.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * Every call imports under the same list URL, so calls within one test act on a single stored
     * file, and the version passed is what later calls are compared against.
     */
    private fun parse(path: String, version: Int): List<Result<*>> = runBlocking {
        val results = ArrayList<Result<*>>()
        object : LiveDataScope<Result<String>> {
            // No earlier value is ever offered to parseFile.
            override val latestValue: Result<String>? get() = null
            override suspend fun emit(value: Result<String>) { results.add(value) }
            // parseFile is expected only to emit values and never to hand over a LiveData, so such
            // a call would fail the test.
            override suspend fun emitSource(source: LiveData<Result<String>>): DisposableHandle = error("unused")
        }.parseFile(FileData(path, "http://list", version, false, 0), viewModel)
        results
    }

    private fun m3u(vararg names: String) = File.createTempFile("list", ".m3u").apply {
        writeText(names.joinToString("\n", "#EXTM3U\n") { "#EXTINF:-1,$it\nhttp://$it" })
    }

    @Test
    fun importingAListInsertsUpdatesOrReportsIt() = runBlocking {
        assertEquals(Result.Success("2 channels added successfully"), parse(m3u("a", "b").path, 1).last())
        val id = repository.getFileIdByUrl("http://list")
        assertEquals(true, database.channelDao.findByUrl("http://list")!!.current)
        // The same URL with the same version is reported as already present, and nothing is
        // imported again.
        assertEquals(Result.Success("File already exists"), parse(m3u("a", "b").path, 1).last())
        // A higher version replaces the channel set, dropping a and adding c, all under the file
        // id read earlier.
        assertEquals(Result.Success("File Updated"), parse(m3u("b", "c").path, 2).last())
        assertEquals(listOf("b", "c"), repository.getChannels(id).map { it.channelName })
        // A missing path ends in an Error rather than a Success.
        val missing = parse("/no/such.m3u", 3).last() as Result.Error
        assertEquals("File not found", missing.exception.message)
    }

    @Test
    fun aFailedImportIsRolledBack() = runBlocking {
        // The track element is never closed, so parsing this playlist must fail.
        val broken = File.createTempFile("list", ".xspf").apply { writeText("<playlist><track></playlist>") }
        parse(broken.path, 1).last() as Result.Error
        // After the failure no file row is left for the URL, which shows up as version -1.
        assertEquals(-1, repository.findFileVersion("http://list"))
    }
}
