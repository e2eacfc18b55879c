package ef;

/** Stand-in: javax.inject.Provider under its shrunk name. */
public interface a_2<T> {
    T get();
}
