package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stand-in: Room's CoroutinesRoom. execute runs a write (Room's execute in a transaction) or, with
 * a cancellation signal, a read, each off the caller's thread.
 */
object CoroutinesRoom {
    @JvmStatic
    suspend fun <R> execute(database: RoomDatabase, callable: Callable<R>): R = withContext(Dispatchers.IO) { callable.call() }

    @JvmStatic
    suspend fun <R> execute(database: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        withContext(Dispatchers.IO) { callable.call() }
}
