/*
 * Tests the RequestMultiplePermissions and StartActivityForResult contracts: the intent each
 * builds, the shortcut result when every asked permission is already granted, and how a result
 * code and reply intent become the result.
 */
package contract

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Application
import android.content.Intent
import org.junit.Assert.*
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

    @Test
    fun requestMultiplePermissionsAsksParsesAndAnswersGrantedRequestsAtOnce() {
        val contract = RequestMultiplePermissions()
        val intent = contract.createIntent(app, arrayOf(CAMERA, RECORD_AUDIO))
        // The action string is the one used by AndroidX activity-result contracts.
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.action)
        // An empty request is answered at once with an empty map.
        assertTrue(contract.getSynchronousResult(app, arrayOf())!!.value.isEmpty())
        shadowOf(app).grantPermissions(CAMERA)
        // A repeated permission gives one key, and since it is granted the map comes back without
        // asking.
        assertEquals(mapOf(CAMERA to true), contract.getSynchronousResult(app, arrayOf(CAMERA, CAMERA))!!.value)
        // Null means some permission is missing, so the request must go to the user.
        assertNull(contract.getSynchronousResult(app, arrayOf(CAMERA, RECORD_AUDIO)))

        // The reply carries the asked permissions back with their grant results.
        val reply = Intent(intent).putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", intArrayOf(0, -1))
        // Results pair with permissions by position: 0 gives true and -1 gives false.
        assertEquals(mapOf(CAMERA to true, RECORD_AUDIO to false), contract.parseResult(RESULT_OK, reply))
        // A cancelled reply, or no reply intent, gives an empty map.
        assertTrue(contract.parseResult(RESULT_CANCELED, reply).isEmpty())
        assertTrue(contract.parseResult(RESULT_OK, null).isEmpty())
    }

    @Test
    fun startActivityForResultPassesTheIntentAndWrapsTheResult() {
        val intent = Intent("pick")
        // The input intent is launched as it is, and the result wraps the code together with that
        // same intent.
        assertSame(intent, StartActivityForResult().createIntent(app, intent))
        val result = StartActivityForResult().parseResult(RESULT_OK, intent)
        assertEquals(RESULT_OK, result.resultCode)
        assertSame(intent, result.data)
    }
}
