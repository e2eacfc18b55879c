package app.support

import java.io.IOException
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CommonUtilsCoroutinesTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> block(body: suspend CoroutineScope.() -> T) = body as Function2<Any?, Any?, Any?>

    @Test
    fun startDeferredLaunchesAJobOfTheScope() {
        val parent = Job()
        val gate = CompletableDeferred<Unit>()
        val job = CommonUtils.startDeferred(CoroutineScope(parent), null, 0, block { gate.await() }, 3)
        assertTrue(job.isActive)
        assertTrue(parent.children.contains(job))
        gate.complete(Unit)
        runBlocking { job.join() }
        assertTrue(job.isCompleted)

        // Start 2 is lazy: nothing runs until the job is started.
        var ran = false
        val lazy = CommonUtils.startDeferred(CoroutineScope(parent), null, 2, block { ran = true }, 1)
        assertFalse(lazy.isActive)
        runBlocking { lazy.join() }
        assertTrue(ran)
    }

    @Test
    fun launchCoroutineStartsADeferredInTheGivenContext() {
        val scope = CoroutineScope(Job())
        val named = CommonUtils.launchCoroutine(scope, CoroutineName("given"), block { currentCoroutineContext()[CoroutineName]?.name }, 0) as Deferred<*>
        assertEquals("given", runBlocking { named.await() })
        // Bit 1 of the flag drops the given context.
        val unnamed = CommonUtils.launchCoroutine(scope, CoroutineName("given"), block { currentCoroutineContext()[CoroutineName]?.name }, 1) as Deferred<*>
        assertNull(runBlocking { unnamed.await() })
    }

    @Test
    fun runBlockingSafeRunsTheBlockOnTheCallingThread() {
        val caller = Thread.currentThread()
        assertSame(caller, CommonUtils.runBlockingSafe(block { delay(5); Thread.currentThread() }))
        val failure = IOException("read failed")
        assertSame(failure, assertThrows(IOException::class.java) { CommonUtils.runBlockingSafe(block { delay(1); throw failure }) })
    }

    @Test
    fun withContextSafeRunsInTheOtherContextAndResumesInTheCallers() {
        val executor = Executors.newSingleThreadExecutor()
        try {
            val worker = executor.submit<Thread> { Thread.currentThread() }.get()
            runBlocking {
                val caller = Thread.currentThread()
                val inside = suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                    CommonUtils.withContextSafe(executor.asCoroutineDispatcher(), block { Thread.currentThread() }, c)
                } as Thread
                assertSame(worker, inside)
                assertSame(caller, Thread.currentThread())
                // The same dispatcher, with or without another element, runs in place.
                val same = suspendCoroutineUninterceptedOrReturn<Any?> { c -> CommonUtils.withContextSafe(EmptyCoroutineContext, block { Thread.currentThread() }, c) }
                val named = suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                    CommonUtils.withContextSafe(CoroutineName("n"), block { currentCoroutineContext()[CoroutineName]?.name }, c)
                }
                assertSame(caller, same)
                assertEquals("n", named)
            }
        } finally {
            executor.shutdown()
        }
    }
}
