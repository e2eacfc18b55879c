/*
 * Exercises the coroutine helpers in CommonUtils, which take a suspend block as a raw two-argument
 * function along with plain int flags. block casts a suspend lambda to that shape, and name reads
 * the running context's CoroutineName. Together they let each test check which scope, start mode,
 * context or thread a helper used.
 */
package app.support

import java.io.IOException
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test

class CommonUtilsCoroutinesTest {
    /**
     * A suspend lambda with a receiver is also a function of receiver and continuation, which is
     * the form these helpers take.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> block(body: suspend CoroutineScope.() -> T) = body as Function2<Any?, Any?, Any?>

    /**
     * Yields null when the running context carries no CoroutineName.
     */
    private val name = block { currentCoroutineContext()[CoroutineName]?.name }

    @Test
    fun startDeferredLaunchesAJobOfTheScope() {
        val parent = Job()
        val gate = CompletableDeferred<Unit>()
        // Start 0 gives a job that is active at once and is a child of the scope's Job; the gate
        // keeps it running until it is completed.
        val job = CommonUtils.startDeferred(CoroutineScope(parent), null, 0, block { gate.await() }, 3)
        assertTrue(job.isActive && parent.children.contains(job))
        gate.complete(Unit)
        // Completing the gate lets the job finish, so join returns.
        runBlocking { job.join() }
        // Start 2 is lazy: nothing runs until the job is started.
        var ran = false
        val lazy = CommonUtils.startDeferred(CoroutineScope(parent), null, 2, block { ran = true }, 1)
        assertFalse(lazy.isActive)
        // join starts a lazy job, so the block runs here and sets ran.
        runBlocking { lazy.join() }
        assertTrue(ran)
    }

    @Test
    fun launchCoroutineStartsADeferredInTheGivenContext() {
        val scope = CoroutineScope(Job())
        // Flag 0 merges the given context, so the block sees CoroutineName "given"; the helper's
        // result is a Deferred.
        assertEquals("given", runBlocking { (CommonUtils.launchCoroutine(scope, CoroutineName("given"), name, 0) as Deferred<*>).await() })
        // Bit 1 of the flag drops the given context.
        assertNull(runBlocking { (CommonUtils.launchCoroutine(scope, CoroutineName("given"), name, 1) as Deferred<*>).await() })
    }

    @Test
    fun runBlockingSafeRunsTheBlockOnTheCallingThread() {
        // The block still reports the caller's thread after a delay, so runBlockingSafe runs its
        // loop on the thread that called it.
        assertSame(Thread.currentThread(), CommonUtils.runBlockingSafe(block { delay(5); Thread.currentThread() }))
        val failure = IOException("read failed")
        // A failure inside the block comes out as the same exception instance, not wrapped.
        assertSame(failure, assertThrows(IOException::class.java) { CommonUtils.runBlockingSafe(block { delay(1); throw failure }) })
    }

    @Test
    fun withContextSafeRunsInTheOtherContextAndResumesInTheCallers() {
        val executor = Executors.newSingleThreadExecutor()
        // Captures the executor's only thread so the first call can be checked against it.
        val worker = executor.submit<Thread> { Thread.currentThread() }.get()
        runBlocking {
            val caller = Thread.currentThread()
            val thread = block { Thread.currentThread() }
            // suspendCoroutineUninterceptedOrReturn hands withContextSafe the current
            // continuation. With another dispatcher, withContextSafe suspends, runs the block on
            // the worker thread and resumes with its result.
            assertSame(worker, suspendCoroutineUninterceptedOrReturn { CommonUtils.withContextSafe(executor.asCoroutineDispatcher(), thread, it) })
            // After resuming, the code is back on runBlocking's thread.
            assertSame(caller, Thread.currentThread())
            // The same dispatcher, with or without another element, runs in place.
            assertSame(caller, suspendCoroutineUninterceptedOrReturn { CommonUtils.withContextSafe(EmptyCoroutineContext, thread, it) })
            // The extra element is merged into the caller's context, so the block sees the name
            // "n".
            assertEquals("n", suspendCoroutineUninterceptedOrReturn { CommonUtils.withContextSafe(CoroutineName("n"), name, it) })
        }
        // Shutting the executor down ends its thread once the test is done.
        executor.shutdown()
    }
}
