/*
 * Checks the ContextHelper compat calls against Robolectric's plain Application: permission
 * checks, colour and colour state list loading, drawables, system services, starting activities
 * and services, and storage locations. Each assertion compares a helper's result with what
 * Robolectric's shadows record, such as granted permissions or the next started activity.
 */
package compat

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContextHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun checksPermissionsOfThisProcess() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED; RECORD_AUDIO was never granted.
        assertEquals(0, ContextHelper.checkSelfPermission(app, Manifest.permission.CAMERA))
        assertEquals(-1, ContextHelper.checkSelfPermission(app, Manifest.permission.RECORD_AUDIO))
        // A null permission name throws rather than reading as denied.
        assertThrows(NullPointerException::class.java) { ContextHelper.checkSelfPermission(app, null) }
    }

    @Test
    fun loadsColoursAndCachesColourStateListsPerTheme() {
        // 0xff000000 is opaque black as ARGB; toInt wraps it into a negative Int.
        assertEquals(0xff000000.toInt(), ContextHelper.getColor(app, android.R.color.black))
        val light = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light)
        val id = androidx.appcompat.R.color.abc_btn_colored_text_material
        val first = ContextHelper.loadColorStateList(light, id)
        assertTrue(first.isStateful)
        // The same theme and id give back the same instance, while another theme gives a new one,
        // so the cache depends on the theme as well as the id.
        assertSame(first, ContextHelper.loadColorStateList(light, id))
        assertNotSame(first, ContextHelper.loadColorStateList(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat), id))
        // A plain colour resource also loads as a state list whose default is that colour.
        assertEquals(0xff000000.toInt(), ContextHelper.loadColorStateList(app, android.R.color.black).defaultColor)
    }

    @Test
    fun reachesDrawablesServicesActivitiesAndDirectories() {
        assertNotNull(ContextHelper.Drawables.getDrawable(app, android.R.drawable.ic_delete))
        assertNotNull(ContextHelper.Api23Impl.getSystemService(app, ActivityManager::class.java))
        assertEquals(Context.ACTIVITY_SERVICE, ContextHelper.Api23Impl.getSystemServiceName(app, ActivityManager::class.java))
        // NEW_TASK is added because these starts come from a non-activity context.
        ContextHelper.ActivityStarter.startActivity(app, Intent("one").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null)
        assertEquals("one", shadowOf(app).nextStartedActivity.action)
        ContextHelper.ActivityStarter.startActivities(app, arrayOf(Intent("two").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)), null)
        assertEquals("two", shadowOf(app).nextStartedActivity.action)
        // The package is set so the service intent is not implicit.
        ContextHelper.ForegroundServiceApi26.startForegroundService(app, Intent("service").setPackage(app.packageName))
        assertEquals("service", shadowOf(app).nextStartedService.action)

        assertTrue(ContextHelper.ContextApi21.getNoBackupFilesDir(app).isDirectory)
        assertFalse(ContextHelper.StorageApi24.isDeviceProtectedStorage(app))
        // The app's own context reports normal storage, and the context made from it reports
        // device-protected storage.
        assertTrue(ContextHelper.StorageApi24.isDeviceProtectedStorage(ContextHelper.StorageApi24.createDeviceProtectedStorageContext(app)))
    }
}
