/*
 * Tests the playlist screen against two lists stored as each test instance is made: News with two
 * channels, then Sport, preloaded, with one. Sport is current because it was stored last. Rows are
 * read back as strings of their visible texts, so each assertion compares a row's title, count,
 * date and buttons in one go. Tests click row and dialog buttons, then waitUntil the rows reflect
 * the database; adding goes through FileDownloaderFragment, fed by a local HttpServer or a
 * temporary file.
 */
package com.valnoren.tvonline.ui.obvonix

import com.valnoren.tvonline.waitUntil
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.addfile.FileDownloaderFragment
import channel.data.TestDatabase.channel
import channel.data.TestDatabase.file
import com.google.android.material.textfield.TextInputEditText
import com.sun.net.httpserver.HttpServer
import com.valnoren.tvonline.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

/** The playlists screen through the real App, its component and database. */
@RunWith(RobolectricTestRunner::class)
class ObvoNixActivityTest {
    /**
     * Built before the lists are stored, so the screen has to pick them up while it runs.
     */
    private val activity = Robolectric.buildActivity(ObvoNixActivity::class.java).setup().get()
    private val dao = activity.viewModel.repository.channelDao
    private val list = activity.findViewById<RecyclerView>(R.id.obvonix_list)!!
    /**
     * Field order matters: dao must exist before these stores run.
     */
    private val news = store("News", false, "a", "b")
    private val sport = store("Sport", true, "c")

    /**
     * The list gets a fixed insertion date and its channels go into group g, then it is made
     * current; the id is returned.
     */
    private fun store(title: String, preload: Boolean, vararg channels: String) = runBlocking {
        dao.insertList(file(title, preload).apply { insertedOn = "2024-05-01" }).toInt()
            .also { id -> dao.insertAll(channels.map { channel(id, it, "g") }); dao.setCurrent(id) }
    }


    /** Each row as the texts it shows. */
    private fun rows() = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i) as ViewGroup
        // The first child is the title; the second is a group of TextViews holding count, date and
        // buttons. Only VISIBLE ones are kept, joined with spaces.
        listOf(row.getChildAt(0) as TextView) + (0 until (row.getChildAt(1) as ViewGroup).childCount).map { (row.getChildAt(1) as ViewGroup).getChildAt(it) as TextView }
    }.map { views -> views.filter { it.visibility == View.VISIBLE }.joinToString(" ") { it.text } }

    private fun click(row: Int, id: Int) = list.getChildAt(row).findViewById<View>(id)!!.performClick()

    /**
     * Idling the looper commits the dialog fragment, which must then be the screen's only
     * fragment.
     */
    private fun addDialog(): FileDownloaderFragment {
        activity.findViewById<View>(R.id.obvonix_add)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.single() as FileDownloaderFragment
    }

    /**
     * News shows Use and Delete; Sport, current and preloaded, shows Current and no Delete.
     */
    private val newsRow = "News 2 2024-05-01 Use Edit Delete"
    private val sportRow = "Sport 1 2024-05-01 Current Edit"

    @Test
    fun theRowsShowTitleCountDateUseOrCurrentAndDeleteUnlessPreloaded() {
        waitUntil { rows() == listOf(newsRow, sportRow) }
        assertTrue(activity.findViewById<View>(R.id.obvonix_progress)!!.visibility == View.GONE)
    }

    @Test
    fun useMakesTheRowCurrentAndTheFormerCurrentShowsUseAgain() {
        waitUntil { rows() == listOf(newsRow, sportRow) }
        // Use on News swaps the states; Sport shows Use but, being preloaded, still no Delete.
        click(0, R.id.useList)
        waitUntil { rows() == listOf("News 2 2024-05-01 Current Edit Delete", "Sport 1 2024-05-01 Use Edit") }
    }

    @Test
    fun theEditDialogRenamesTheList() {
        waitUntil { rows().size == 2 }
        click(0, R.id.editList)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editText)!!.setText("World")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { rows() == listOf("World 2 2024-05-01 Use Edit Delete", sportRow) }
    }

    @Test
    fun theConfirmedDeleteRemovesTheListAndItsChannels() {
        waitUntil { rows().size == 2 }
        // Delete asks first; confirming removes the row, toasts the count and leaves no channels
        // under News's id.
        click(0, R.id.deleteList)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { rows() == listOf(sportRow) }
        assertEquals("1 files deleted successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Any>(), runBlocking { dao.getByListId(news) })
    }

    @Test
    fun theAddDialogChecksTheUrlShowsTheDownloadAndTheListAppearsAsTheCurrentOne() {
        // The latch holds a request without a query open so the download can be seen in progress;
        // a request with any query gets 404 at once.
        val release = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/news.m3u") { exchange ->
                if (exchange.requestURI.query == null) release.await()
                val body = "#EXTM3U\n#EXTINF:-1,One\nhttp://one\n".toByteArray()
                exchange.sendResponseHeaders(if (exchange.requestURI.query == null) 200 else 404, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            waitUntil { rows().size == 2 }
            val view = addDialog().requireView()
            val url = view.findViewById<TextInputEditText>(R.id.url_inpt_tv)!!
            // Unparsable text is refused before any request; the ?gone URL reaches the server, its
            // 404 shows in the error, and the field is enabled again.
            url.setText("not a url")
            view.findViewById<Button>(R.id.btn_download)!!.performClick()
            assertEquals("Url not valid", url.error)
            url.setText("http://127.0.0.1:${server.address.port}/news.m3u?gone")
            view.findViewById<Button>(R.id.btn_download)!!.performClick()
            waitUntil { url.error == "Url not working or connection lose 404" && url.isEnabled }

            // This request blocks on the latch, so the progress stays visible and the field
            // disabled until countDown.
            url.setText("http://127.0.0.1:${server.address.port}/news.m3u")
            view.findViewById<Button>(R.id.btn_download)!!.performClick()
            val progress = view.findViewById<View>(R.id.download_file_progress)!!
            waitUntil { progress.visibility == View.VISIBLE && !url.isEnabled }
            release.countDown()
            // The new list arrives third and current, and Sport drops to Use.
            waitUntil { rows().size == 3 && rows()[2].contains(" Current ") && rows()[1].endsWith(" Use Edit") }
        } finally {
            // Released again in finally so a failed wait cannot leave the handler blocked when the
            // server stops.
            release.countDown()
            server.stop(0)
        }
        assertEquals(listOf(newsRow, "Sport 1 2024-05-01 Use Edit"), rows().take(2))
        // The title is the URL's file name; the date is not fixed here, so the regex accepts any
        // run of digits, dashes, colons and spaces.
        assertTrue(rows()[2], rows()[2].matches(Regex("news\\.m3u 1 [-0-9: ]+ Current Edit Delete")))
        assertEquals("1 channels added successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<View>(R.id.obvonix_progress)!!.visibility == View.GONE)
        // No fragments remain, so the add dialog has closed.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun aFilePickedOnTheDeviceIsImportedAsAList() {
        waitUntil { rows().size == 2 }
        // Import opens a file picker; its listener is handed the temp file's path directly, as if
        // the file had been picked.
        val picker = addDialog().apply { requireView().findViewById<Button>(R.id.btn_import)!!.performClick() }.dialog!!
        assertTrue(picker.isShowing)
        val picked = File.createTempFile("movies", ".m3u").apply { writeText("#EXTM3U\n#EXTINF:-1,One\nhttp://one\n#EXTINF:-1,Two\nhttp://two\n") }
        picker.selectionListener.onSelectedFilePaths(arrayOf(picked.path))
        waitUntil { rows().size == 3 }
        // The imported list takes the file's name as title and counts both channels.
        assertTrue(rows()[2].startsWith(picked.name + " 2 "))
        assertEquals("2 channels added successfully", ShadowToast.getTextOfLatestToast())
    }
}
