/*
 * Tests playlist import and preload sync against a test database through FileRepository. parseFile
 * imports a local file under a URL and version, and FileSyncJob is driven by a preload list filled
 * in by reflection, with an offered list served by a local HTTP server.
 */
package app.jsonfile

import ads.config.FileData
import ads.config.FilePreload
import ads.config.PreloadInfo
import android.app.Activity
import androidx.arch.core.executor.ArchTaskExecutor
import app.iptv.result.FileRepository
import app.iptv.result.RenameFileAction
import channel.data.TestDatabase
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImportJobsTest {
    private val database = TestDatabase.open()
    private val repository = FileRepository(database.channelDao)
    private val dao = repository.channelDao

    @After
    fun tearDown() {
        database.openHelper.close()
        // Restores the default arch executor in case a test or the code under test replaced it.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun m3u(vararg names: String) = File.createTempFile("list", ".m3u").apply {
        writeText(names.joinToString("\n", "#EXTM3U\n") { "#EXTINF:-1,$it\nhttp://$it" })
    }

    private fun <T : Any> T.set(field: String, value: Any?) = apply {
        // Writes a field by reflection, even a private one, and returns the receiver so calls
        // chain; only fields declared on the object's own class are found.
        javaClass.getDeclaredField(field).apply { isAccessible = true }.set(this, value)
    }

    @Test
    fun aNewListIsStoredAndANewerVersionUpdatesIt() = runBlocking {
        FileUtils.parseFile(FileData(m3u("a", "b").path, "http://list", 1, false, 0), "List", repository)
        val id = repository.getFileIdByUrl("http://list")
        assertEquals(true, dao.findByUrl("http://list")!!.current)
        assertEquals(listOf("a", "b"), repository.getChannels(id).map { it.channelName })

        // Version 2 of the same URL replaces the channels, "a" and "b" becoming "b" and "c", while
        // the file id stays the same.
        FileUtils.parseFile(FileData(m3u("b", "c").path, "http://list", 2, false, 0), "List", repository)
        assertEquals(listOf("b", "c"), repository.getChannels(id).map { it.channelName })
        assertEquals(id, repository.getFileIdByUrl("http://list"))
    }

    @Test
    fun aFailedImportIsRolledBackAndAMissingFileStoresNothing() = runBlocking {
        // The track element is never closed, so the XML is malformed and nothing of this import
        // may remain stored.
        val broken = File.createTempFile("list", ".xspf").apply { writeText("<playlist><track></playlist>") }
        FileUtils.parseFile(FileData(broken.path, "http://broken", 1, false, 0), "Broken", repository)
        // A sign-in page saved as .m3u has neither an #EXTM3U header nor a stream line, so it is
        // not taken as a playlist.
        val page = File.createTempFile("list", ".m3u").apply { writeText("<html>\n<body>Sign in</body>\n</html>") }
        FileUtils.parseFile(FileData(page.path, "http://page", 1, false, 0), "Page", repository)
        // -1 is the version reported for a URL with no stored list.
        assertEquals(-1, repository.findFileVersion("http://page"))
        FileUtils.parseFile(FileData("/no/such/file.m3u", "http://missing", 1, false, 0), "Missing", repository)
        assertEquals(-1, repository.findFileVersion("http://broken"))
        assertEquals(-1, repository.findFileVersion("http://missing"))
    }

    @Test
    fun syncRemovesWithdrawnPreloadsAndFetchesOfferedOnes() = runBlocking {
        // Port 0 lets the system pick a free port, read back from server.address to build the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/offered.m3u") { exchange ->
            val body = m3u("x", "y").readBytes()
            exchange.responseHeaders.add("Content-Type", "audio/x-mpegurl")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/offered.m3u"
        // A preload list (idPreload 9) that the offered lists no longer include, so the sync
        // should remove it.
        dao.insertList(TestDatabase.file("withdrawn", preload = true).apply { idPreload = 9 })
        val offered = FilePreload().set("id", 3).set("name", "Offered").set("url", url).set("version", 1)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FileSyncJob(repository, PreloadInfo().set("lists", listOf(offered)), activity).run()
        server.stop(0)
        val stored = dao.getPreloadPlaylists().single()
        // Exactly one preload remains: the offered one, stored with its URL, its name as path and
        // preload id 3.
        assertEquals(listOf(url, "Offered", "3"), listOf(stored.url, stored.path, stored.idPreload.toString()))
        assertEquals(listOf("x", "y"), repository.getChannels(stored.id).map { it.channelName })
    }

    @Test
    fun withdrawingAPreloadLeavesOneCurrentListWhetherItWasCurrentOrNot() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        dao.insertList(TestDatabase.file("first"))
        val second = dao.insertList(TestDatabase.file("second")).toInt()
        // Runs once with another list current and once with the withdrawn preload current;
        // afterwards exactly one remaining list is current, the earlier one or else "first".
        for (withdrawnIsCurrent in listOf(false, true)) {
            val withdrawn = dao.insertList(TestDatabase.file("withdrawn", preload = true).apply { idPreload = 9 }).toInt()
            dao.setCurrent(if (withdrawnIsCurrent) withdrawn else second)
            FileSyncJob(repository, PreloadInfo().set("lists", emptyList<FilePreload>()), activity).run()
            val current = listOf("first", "second").filter { dao.findByUrl("http://$it")!!.current }
            assertEquals(listOf(if (withdrawnIsCurrent) "first" else "second"), current)
        }
    }

    @Test
    fun renameChangesTheListTitle() = runBlocking {
        val id = repository.insertFile(TestDatabase.file("old")).toInt()
        // RenameFileAction is passed as the block of withContext and runs on the IO dispatcher.
        withContext(Dispatchers.IO, RenameFileAction(0L, repository, id, "new"))
        assertEquals("new", dao.findByUrl("http://old")!!.title)
    }
}
