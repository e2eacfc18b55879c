package com.valnoren.tvonline.ui.player

import com.valnoren.tvonline.waitUntil
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.inject.HiltAppBase
import app.inject.SingletonComponentImpl
import app.ui.home.HomeFragment
import channel.data.TestDatabase
import com.google.android.exoplayer2.ui.PlayerView
import com.sun.net.httpserver.HttpServer
import com.valnoren.tvonline.R
import com.valnoren.tvonline.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import player.ListDialogFragment
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CountDownLatch

/** The player screen through the real App, against a stream server on this machine. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    @Volatile private var held = CountDownLatch(0)
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.path
            held.await()
            val found = !exchange.requestURI.path.startsWith("/gone")
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) MASTER.size.toLong() else -1)
            exchange.responseBody.use { if (found) it.write(MASTER) }
        }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    private companion object {
        /** An HLS master playlist: two video variants and two audio languages. */
        val MASTER = """
            #EXTM3U
            #EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="aac",LANGUAGE="en",NAME="English",DEFAULT=YES
            #EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="aac",LANGUAGE="de",NAME="Deutsch"
            #EXT-X-STREAM-INF:BANDWIDTH=1200000,RESOLUTION=854x480,CODECS="avc1.4d401e,mp4a.40.2",AUDIO="aac"
            480.m3u8
            #EXT-X-STREAM-INF:BANDWIDTH=2800000,RESOLUTION=1280x720,AUDIO="aac"
            720.m3u8
        """.trimIndent().toByteArray()
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}/$path"

    /** The intent that a channel's click on Home sends. */
    private fun channel(url: String?, title: String = "News"): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        home.onChannelClicked(TestDatabase.channel(1, title, "news").apply { streamUrl = url })
        return shadowOf(main).nextStartedActivity
    }

    private fun start(intent: Intent) = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()

    private fun adFreeUntil(time: Long) = app.getSharedPreferences("data", 0).edit().putLong("full", time).commit()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))


    /** Whether the drawer is open once its slide has moved on as a drawn frame moves it. */
    private fun slid(drawer: le.d_2): Boolean {
        drawer.e.d().computeScroll()
        return drawer.isDrawerOpen
    }

    private fun <T : View> PlayerActivity.view(id: Int) = findViewById<T>(id)!!

    private fun PlayerActivity.visibility(vararg ids: Int) = ids.map { view<View>(it).visibility }

    private fun PlayerActivity.title() = view<TextView>(R.id.title).text.toString()

    private fun PlayerActivity.ready() = view<View>(R.id.videoLoadingProgress).visibility != View.VISIBLE

    private fun errorDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aChannelPlaysWithItsTitleAndTheSpinnerUntilReady() {
        held = CountDownLatch(1)
        val activity = start(channel(url("live.m3u8"))).get()
        assertEquals("News", activity.title())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), activity.visibility(R.id.title, R.id.videoLoadingProgress))
        held.countDown()
        waitUntil { activity.ready() }
        assertEquals(listOf("/live.m3u8"), requests)
        assertNull(errorDialog())
    }

    @Test
    fun aFailedChannelShowsTheErrorDialogWhoseRetryStartsAgainAndCloseFinishes() {
        val activity = start(channel(url("gone.m3u8"))).get()
        waitUntil { errorDialog() != null }
        val dialog = errorDialog()!!
        assertEquals(activity.getString(R.string.network_error), message(dialog))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { requests.size == 2 && errorDialog() !== dialog }
        errorDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(0)
        assertTrue(activity.isFinishing)

        val unbuilt = start(channel(null)).get()
        assertEquals(unbuilt.getString(R.string.player_error_try_again), message(errorDialog()!!))
    }

    @Test
    fun aLocalVideoPlaysOnceTheStoragePermissionIsGrantedAndTheScreenClosesWhenDenied() {
        val file = File.createTempFile("holiday", ".mp4").apply { writeText("video") }
        val view = Intent(Intent.ACTION_VIEW).setClass(app, PlayerActivity::class.java)
            .setDataAndType(Uri.fromFile(file), "video/mp4")
        val asked = start(view).get()
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        val request = shadowOf(asked).lastRequestedPermission
        assertEquals(listOf(READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        asked.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        assertEquals(file.name, asked.title())
        val dialog = errorDialog()!!
        assertTrue(dialog.isShowing && asked.player.player.mediaSourceHolderSnapshots.isEmpty())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { asked.ready() }
        assertFalse(errorDialog()!!.isShowing)
        val content = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://media/external/video/1"), "video/mp4")
        assertEquals(listOf(1, 0), listOf(view, content).map { app.packageManager.queryIntentActivities(it.setComponent(null), 0).size })

        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE)
        val refused = start(view).get()
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        assertEquals("Permissions needed to open file!", ShadowToast.getTextOfLatestToast())
        assertTrue(refused.isFinishing)
    }

    @Test
    fun theListButtonOpensTheCurrentPlaylistsChannelsAndChoosingOnePlaysIt() {
        val dao = ((app as HiltAppBase).p() as SingletonComponentImpl).daoProvider.get()
        runBlocking {
            val other = dao.insertList(TestDatabase.file("other")).toInt()
            val current = dao.insertList(TestDatabase.file("current")).toInt()
            dao.insertAll(listOf(TestDatabase.channel(current, "One", "news"), TestDatabase.channel(other, "Elsewhere", "news"),
                TestDatabase.channel(current, "Two", "news").apply { streamUrl = url("two.m3u8") }))
            dao.setCurrent(current)
        }
        val screen = start(channel(url("one.m3u8"), "One"))
        val activity = screen.get()
        val drawer = activity.menuHolder.menu
        waitUntil { drawer.drawerItems.size == 2 }
        assertEquals(listOf("One", "Two"), drawer.drawerItems.map { (it as oe.g_2).name!!.text.toString() })

        activity.view<View>(R.id.btn_list).performClick()
        waitUntil { slid(drawer) }
        drawer.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { requests.contains("/two.m3u8") && activity.ready() }
        assertEquals("Two", activity.title())
        waitUntil { !slid(drawer) }
        activity.view<View>(R.id.btn_track_info).performClick()
        idle(0)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ListDialogFragment })

        val player = activity.player
        screen.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        idle(0)
        assertTrue(screen.get() === activity && activity.player === player)
        assertEquals(listOf("Two", "/two.m3u8"), listOf(activity.title(), requests.last()))
    }

    @Test
    fun theControlsLockRotateResizePreviewTheSeekSelectTracksAndGoBack() {
        adFreeUntil(System.currentTimeMillis() + 60_000)
        val activity = start(channel(url("live.m3u8"))).get()
        waitUntil { activity.ready() }
        val panels = intArrayOf(R.id.top, R.id.root, R.id.unlock_panel)
        activity.view<View>(R.id.btn_lock).performClick()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), activity.visibility(*panels))
        activity.view<View>(R.id.btn_unlock).performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), activity.visibility(*panels))

        activity.view<View>(R.id.screen_rotation).performClick()
        assertEquals(0, activity.requestedOrientation)

        val fullscreen = R.drawable.ic_fullscreen_black_24dp
        val centre = R.drawable.ic_center_focus_strong_black_24dp
        val modes = (1..5).map {
            if (it > 1) activity.view<View>(R.id.btn_screen).performClick()
            activity.view<PlayerView>(R.id.player_view).resizeMode to shadowOf(activity.screenButton.drawable).createdFromResId
        }
        assertEquals(listOf(1 to fullscreen, 2 to centre, 3 to R.drawable.ic_zoom_out_map_black_24dp, 4 to centre, 1 to fullscreen), modes)

        val timeBar = activity.view<View>(R.id.exo_progress)
        timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 0f, 0))
        assertEquals(View.VISIBLE, activity.view<View>(R.id.seekbar_center_text).visibility)
        assertEquals(listOf("00:00", "[ +00:00 ]"), listOf(R.id.txt_seek_currTime, R.id.txt_seek_secs).map { activity.view<TextView>(it).text.toString() })
        timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(View.GONE, activity.view<View>(R.id.seekbar_center_text).visibility)

        activity.view<View>(R.id.btn_track_info).performClick()
        idle(0)
        val dialog = activity.supportFragmentManager.fragments.first { it is ListDialogFragment } as ListDialogFragment
        val window = dialog.requireDialog().window!!.decorView
        assertTrue(find(window, "Video") != null && find(window, "Audio") != null)
        assertTrue(find(window, "854 × 480, 1.20 Mbps") != null)
        find(window, "1280 × 720, 2.80 Mbps")!!.performClick()
        window.findViewById<View>(R.id.track_selection_ok)!!.performClick()
        val video = activity.trackSelector.currentMappedTrackInfo.rendererTrackGroups[0]
        assertEquals(listOf(1), activity.trackSelector.parametersReference.get().selectionOverrides[0][video]!!.tracks.toList())
        assertEquals(listOf("English (en)", "Deutsch (de)"), activity.trackSelector.currentMappedTrackInfo.rendererTrackGroups[1].groups[0].toList())

        activity.view<View>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adFreeTimeShowsEveryControlAndHidesTheBannerElseThePortraitScreenKeepsItsControllerAndShowsTheBanner() {
        val buttons = intArrayOf(R.id.screen_rotation, R.id.btn_track_info, R.id.btn_lock, R.id.btn_list, R.id.adView)
        adFreeUntil(System.currentTimeMillis() + 60_000)
        val free = start(channel(url("live.m3u8"))).get()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), free.visibility(*buttons))
        idle(6000)
        assertFalse(free.view<View>(R.id.top).isShown)
        adFreeUntil(System.currentTimeMillis() - 1)
        idle(5000)
        assertEquals(View.VISIBLE, free.view<View>(R.id.adView).visibility)

        adFreeUntil(System.currentTimeMillis() - 1)
        val ads = start(channel(url("live.m3u8"))).get()
        assertEquals(1, ads.requestedOrientation)
        assertEquals(listOf(View.GONE, View.INVISIBLE, View.INVISIBLE, View.GONE, View.VISIBLE), ads.visibility(*buttons))
        idle(6000)
        assertTrue(ads.view<View>(R.id.top).isShown)
    }

    @Test
    fun leavingReleasesThePlayerAndDropsTheChannelList() {
        val screen = start(channel(url("live.m3u8")))
        val player = screen.get().player
        screen.pause().stop().destroy()
        assertTrue(player.player.internalPlayer.released && player.streamVolumeManager.released)
        assertNull(screen.get().player)
        assertNull(screen.get().menuHolder)
    }
}
