package contract

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContractsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val camera = Manifest.permission.CAMERA
    private val audio = Manifest.permission.RECORD_AUDIO

    @Test
    fun requestMultiplePermissionsAsksParsesAndAnswersGrantedRequestsAtOnce() {
        val contract = RequestMultiplePermissions()
        val intent = contract.createIntent(app, arrayOf(camera, audio))
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.action)
        assertArrayEquals(arrayOf(camera, audio), intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"))

        assertTrue(contract.getSynchronousResult(app, arrayOf())!!.value.isEmpty())
        shadowOf(app).grantPermissions(camera)
        assertEquals(mapOf(camera to true), contract.getSynchronousResult(app, arrayOf(camera, camera))!!.value)
        assertNull(contract.getSynchronousResult(app, arrayOf(camera, audio)))

        val granted = Intent(intent).putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", intArrayOf(0, -1))
        assertEquals(mapOf(camera to true, audio to false), contract.parseResult(Activity.RESULT_OK, granted))
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, granted).isEmpty())
        assertTrue(contract.parseResult(Activity.RESULT_OK, null).isEmpty())
    }

    @Test
    fun startActivityForResultPassesTheIntentAndWrapsTheResult() {
        val contract = StartActivityForResult()
        val intent = Intent("pick")
        assertSame(intent, contract.createIntent(app, intent))
        assertNull(contract.getSynchronousResult(app, intent))
        val result = contract.parseResult(Activity.RESULT_OK, intent)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertSame(intent, result.data)
    }
}
