package dagger.hilt.android.internal.managers;

/**
 * Stand-in: the entry points and the lifecycle of Hilt's ActivityRetainedComponentManager under
 * their shrunk names. The retained component itself is built by ActivityComponentManager.
 */
public final class c_2 {
    private c_2() {
    }

    /** ActivityRetainedComponentBuilderEntryPoint: b() is retainedComponentBuilder(). */
    public interface a_2 {
        ye.b_2 b();
    }

    /** ActivityRetainedLifecycleEntryPoint: b() is getActivityRetainedLifecycle(). */
    public interface c_3 {
        we.a_2 b();
    }

    /** The retained lifecycle. */
    public static final class d_2 implements we.a_2 {
    }
}
