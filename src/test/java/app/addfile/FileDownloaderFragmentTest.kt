package app.addfile

import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.sun.net.httpserver.HttpServer
import com.valnoren.tvonline.R
import ads.config.FileData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileDownloaderFragmentTest {
    private val playlist = "#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1/one\n"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/lists/news.m3u") { exchange ->
            val body = playlist.toByteArray()
            exchange.responseHeaders.add("Content-Type", "audio/x-mpegurl")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val results = mutableListOf<FileData>()
    private val fragment = FileDownloaderFragment { results += it; null }

    @After
    fun tearDown() = server.stop(0)

    private fun show(): FileDownloaderFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aRejectedUrlGetsTheFieldErrorAndAGoodOneIsDownloadedAndHandedOn() {
        val view = show().requireView()
        val url = view.requireViewById<TextInputEditText>(R.id.url_inpt_tv)
        url.setText("not a url")
        view.requireViewById<Button>(R.id.btn_download).performClick()
        assertEquals("Url not valid", url.error)

        val address = "http://127.0.0.1:${server.address.port}/lists/news.m3u"
        url.setText(address)
        view.requireViewById<Button>(R.id.btn_download).performClick()
        idleUntil { results.isNotEmpty() }

        assertEquals(address, results.single().url)
        assertEquals("news.m3u", File(results.single().path).name)
        assertEquals(playlist, File(results.single().path).readText())
        assertFalse(fragment.isAdded)
    }

    @Test
    fun aFailingDownloadShowsItsErrorAndGivesTheFieldBack() {
        val view = show().requireView()
        val url = view.requireViewById<TextInputEditText>(R.id.url_inpt_tv)
        url.setText("http://127.0.0.1:${server.address.port}/missing.m3u")
        view.requireViewById<Button>(R.id.btn_download).performClick()
        idleUntil { url.error != null }

        assertEquals("Url not working or connection lose 404", url.error)
        assertTrue(url.isEnabled)
        assertTrue(results.isEmpty())
    }

    @Test
    fun aFilePickedOnTheDeviceIsHandedOnAsTheListToImport() {
        val view = show().requireView()
        view.requireViewById<Button>(R.id.btn_import).performClick()
        val picker = fragment.dialog!!
        assertTrue(picker.isShowing)

        val file = Files.createTempFile("picked", ".m3u").toFile()
        picker.selectionListener.onSelectedFilePaths(arrayOf(file.path))

        assertEquals(FileData(file.path, file.path, 0, false, 0), results.single())
        assertFalse(picker.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.isAdded)
    }
}
