/*
 * Fails the suspending caller with the given exception through a dispatched resume instead of
 * throwing inline.
 */
package retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(exception: Exception) {
    // Suspends first, then delivers the exception from the dispatcher
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        // Returning this marker tells the runtime the call has not completed, so the caller waits
        // for the dispatched resume.
        COROUTINE_SUSPENDED
    }
}
