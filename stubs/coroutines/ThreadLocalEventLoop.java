package coroutines;

import kotlinx.coroutines.EventLoop;

/** Stand-in: kotlinx-coroutines' ThreadLocalEventLoop, with its event loop read statically. */
public final class ThreadLocalEventLoop {
    public static final ThreadLocalEventLoop INSTANCE = new ThreadLocalEventLoop();

    private ThreadLocalEventLoop() {
    }

    /** The calling thread's event loop, created on first use. */
    public static EventLoop getEventLoop() {
        return kotlinx.coroutines.ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
    }
}
