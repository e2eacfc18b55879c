package dagger.hilt.android.internal.managers;

/** Stand-in: Hilt's ComponentSupplier. */
public interface ComponentSupplier {
    Object get();
}
