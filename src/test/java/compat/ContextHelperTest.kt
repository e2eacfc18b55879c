package compat

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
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
        assertEquals(0, ContextHelper.checkSelfPermission(app, Manifest.permission.CAMERA))
        assertEquals(-1, ContextHelper.checkSelfPermission(app, Manifest.permission.RECORD_AUDIO))
        assertEquals("permission must be non-null", assertThrows(NullPointerException::class.java) { ContextHelper.checkSelfPermission(app, null) }.message)
    }

    @Test
    fun loadsColoursAndCachesColourStateListsPerTheme() {
        assertEquals(0xff000000.toInt(), ContextHelper.getColor2(app, android.R.color.black))
        val light = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light)
        val dark = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat)
        val id = androidx.appcompat.R.color.abc_btn_colored_text_material
        val first = ContextHelper.loadColorStateList(light, id)
        assertTrue(first.isStateful)
        assertSame(first, ContextHelper.loadColorStateList(light, id))
        assertNotSame(first, ContextHelper.loadColorStateList(dark, id))
        assertEquals(0xff000000.toInt(), ContextHelper.loadColorStateList(app, android.R.color.black).defaultColor)
    }

    @Test
    fun reachesDrawablesServicesActivitiesAndDirectories() {
        assertNotNull(ContextHelper.Drawables.getDrawable(app, android.R.drawable.ic_delete))
        assertNotNull(ContextHelper.Api23Impl.getSystemService(app, ActivityManager::class.java))
        assertEquals(android.content.Context.ACTIVITY_SERVICE, ContextHelper.Api23Impl.getSystemServiceName(app, ActivityManager::class.java))

        val first = Intent("first").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val second = Intent("second").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextHelper.ActivityStarter.startActivity(app, first, null)
        ContextHelper.ActivityStarter.startActivities(app, arrayOf(second), null)
        // Robolectric hands back the last started activity first.
        assertEquals("second", shadowOf(app).nextStartedActivity.action)
        assertEquals("first", shadowOf(app).nextStartedActivity.action)
        ContextHelper.ForegroundServiceApi26.startForegroundService(app, Intent("service").setPackage(app.packageName))
        assertEquals("service", shadowOf(app).nextStartedService.action)

        assertTrue(ContextHelper.ContextApi21.getCodeCacheDir(app).path.isNotEmpty())
        assertTrue(ContextHelper.ContextApi21.getNoBackupFilesDir(app).path.isNotEmpty())
        assertNotNull(ContextHelper.StorageApi24.getDataDir(app))
        assertFalse(ContextHelper.StorageApi24.isDeviceProtectedStorage(app))
        assertTrue(ContextHelper.StorageApi24.isDeviceProtectedStorage(ContextHelper.StorageApi24.createDeviceProtectedStorageContext(app)))
    }
}
