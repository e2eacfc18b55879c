package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Stand-in: the entry points and the lifecycle of Hilt's ActivityRetainedComponentManager. The
 * retained component itself is built by ActivityComponentManager.
 */
public final class ActivityRetainedComponentManager {
    private ActivityRetainedComponentManager() {
    }

    /** ActivityRetainedComponentBuilderEntryPoint. */
    public interface ActivityRetainedComponentBuilderEntryPoint {
        ActivityRetainedComponentBuilder retainedComponentBuilder();
    }

    /** ActivityRetainedLifecycleEntryPoint. */
    public interface ActivityRetainedLifecycleEntryPoint {
        ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }

    /** The retained lifecycle. */
    public static final class Lifecycle implements ActivityRetainedLifecycle {
    }
}
