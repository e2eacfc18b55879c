package coroutines;

import kotlinx.coroutines.scheduling.DefaultScheduler;

/** Stand-in: kotlinx-coroutines' Dispatchers, with Default read as a field. */
public final class Dispatchers {
    public static final DefaultScheduler Default = DefaultScheduler.INSTANCE;

    private Dispatchers() {
    }
}
