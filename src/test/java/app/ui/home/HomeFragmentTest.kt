/*
 * Checks that granting an upgrade stores an ad-free end time under "full" in the "data"
 * preferences, extending it by 900 000 ms (15 × 60 × 1000) on each grant.
 */
package app.ui.home

import android.content.Context
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeFragmentTest {
    @After
    fun tearDown() {
        // The holder is cleared so the application set here does not leak into later tests.
        AppContextHolder.application = null
    }

    @Test
    fun anUpgradeAddsFifteenMinutesOfAdFreeTimeToWhatIsLeft() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val prefs = AppContextHolder.get().getSharedPreferences("data", Context.MODE_PRIVATE)
        val before = System.currentTimeMillis()
        HomeFragment().onUpgradeGranted()
        val full = prefs.getLong("full", 0)
        // The first grant counts from now, so the check brackets it with clock reads. The second
        // adds 900 000 to the stored end rather than to the current time.
        assertTrue(full >= before + 900_000 && full <= System.currentTimeMillis() + 900_000)
        HomeFragment().onUpgradeGranted()
        assertEquals(full + 900_000, prefs.getLong("full", 0))
    }
}
