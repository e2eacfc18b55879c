/*
 * Checks that suspendAndThrow suspends before it fails. Started directly, without a dispatcher,
 * the coroutine must first return COROUTINE_SUSPENDED and then resume its continuation with the
 * very same IOException.
 */
package retrofit

import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.junit.Assert.assertSame
import org.junit.Test

class RetrofitExtensionsTest {
    @Test
    fun suspendAndThrowThrowsOnlyAfterSuspending() {
        val failure = IOException("no connection")
        val resumed = CompletableFuture<Result<Unit>>()
        // startCoroutineUninterceptedOrReturn returns the block's result when it finishes at once,
        // so getting COROUTINE_SUSPENDED back proves the failure was not thrown synchronously. The
        // completion continuation stores its Result in a future that the test waits on for up to
        // five seconds.
        val returned = suspend { suspendAndThrow(failure) }.startCoroutineUninterceptedOrReturn(Continuation(EmptyCoroutineContext) { resumed.complete(it) })
        assertSame(COROUTINE_SUSPENDED, returned)
        assertSame(failure, resumed.get(5, TimeUnit.SECONDS).exceptionOrNull())
    }
}
