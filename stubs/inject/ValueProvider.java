package inject;

/** Stand-in: Firebase components' Provider under an invented name. */
public interface ValueProvider<T> {
    T get();
}
