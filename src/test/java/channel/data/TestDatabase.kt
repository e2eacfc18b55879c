/*
 * Provides open and the fixture builders used by the channel.data tests and HomeScreenTest.
 */
package channel.data

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.Room
import com.valnoren.tvonline.db.AppDatabase
import entity.Channel
import entity.FileList
import org.robolectric.RuntimeEnvironment

/** Opens the app's database as the app builds it, with LiveData work run at once on the caller's thread. */
object TestDatabase {
    fun open(): AppDatabase {
        // The delegate replaces the task executor for the whole process until a caller sets it
        // back to null. isMainThread answering true lets LiveData's main-thread checks pass on the
        // test thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "db").build()
    }

    fun file(title: String, preload: Boolean = false) =
        FileList(0, title, "http://$title", "/$title", "today", "today", 1, preload, 0, false)

    fun channel(fileId: Int, name: String, group: String, favorite: Boolean = false) =
        Channel(0, fileId, favorite).apply { channelName = name; streamUrl = "http://$name"; groupTitle = group }
}
