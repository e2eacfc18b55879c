package dagger.hilt.android.internal.managers;

/** Stand-in: Hilt's ComponentSupplier under its shrunk name. */
public interface e_2 {
    Object get();
}
