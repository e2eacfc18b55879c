package dagger.hilt.android.components;

/** Stand-in: Hilt's ActivityRetainedComponent. */
public interface ActivityRetainedComponent {
}
