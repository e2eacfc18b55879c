package coroutines;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.EventLoop;

/**
 * Stand-in: kotlinx-coroutines' BlockingCoroutine (the job of runBlocking), private there. Its
 * completion wakes the thread that waits for it.
 */
public final class BlockingCoroutine<T> extends AbstractCoroutine<T> {
    /**
     * No joinBlocking here, unlike kotlinx-coroutines: nothing here runs this loop or parks.
     */
    public final EventLoop eventLoop;
    private final Thread blockedThread;

    public BlockingCoroutine(CoroutineContext parentContext, Thread blockedThread, EventLoop eventLoop) {
        super(parentContext, true, true);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }

    @Override
    protected void afterCompletion(Object state) {
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }

    public Object getState() {
        return getState$kotlinx_coroutines_core();
    }
}
