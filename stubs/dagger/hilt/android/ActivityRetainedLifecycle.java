package dagger.hilt.android;

/** Stand-in: Hilt's ActivityRetainedLifecycle. */
public interface ActivityRetainedLifecycle {
}
