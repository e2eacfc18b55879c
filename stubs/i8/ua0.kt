package i8

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stand-in: Room's CoroutinesRoom; e() runs a write, c() a read, each off the caller's thread. */
object ua0 {
    @JvmStatic
    suspend fun <R> e(database: RoomDatabase, callable: Callable<R>): R = withContext(Dispatchers.IO) { callable.call() }

    @JvmStatic
    suspend fun <R> c(database: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        withContext(Dispatchers.IO) { callable.call() }
}
