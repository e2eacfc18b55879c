/*
 * Checks that the adapter, registered on a running animator, passes pause and resume on to
 * listeners assigned to the owner after registration. The first pause happens before any listener
 * is set, so only the later resume and pause are recorded, in that order.
 */
package app.animation

import android.animation.ValueAnimator
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PauseListenerAdapterTest {
    @Test
    fun forwardsPauseAndResumeToTheOwnersListeners() {
        val events = mutableListOf<String>()
        val owner = AnimationOwner()
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000)
        animator.addPauseListener(PauseListenerAdapter(PauseListenerHolder(owner)))
        animator.start()
        animator.pause()
        owner.pauseListeners = listOf(object : PauseListener {
            override fun onPause() { events += "pause" }
            override fun onResume() { events += "resume" }
        })
        animator.resume()
        animator.pause()
        assertEquals(listOf("resume", "pause"), events)
    }
}
