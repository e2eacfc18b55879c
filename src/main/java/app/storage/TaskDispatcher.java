/*
 * Runs callbacks on a supplied executor, or, when none is given, on the main thread through a
 * Handler.
 */
package app.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import com.google.firebase.storage.StorageTaskScheduler;

public final class TaskDispatcher {
    public final Handler handler;
    public final Executor executor;

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
        // The handler exists only when no executor is given. Commands therefore go to the executor
        // when one was supplied, and to the main looper otherwise.
        this.handler = this.executor == null ? new Handler(Looper.getMainLooper()) : null;
    }

    public final void execute(Runnable command) {
        final Handler handler = this.handler;
        if (handler == null) {
            final Executor executor = this.executor;
            if (executor != null) {
                executor.execute(command);
            } else {
                StorageTaskScheduler.CALLBACK_QUEUE_EXECUTOR.execute(command);
            }
        } else {
            handler.post(command);
        }
    }
}
