package vf;

/** Stand-in: Kotlin's KProperty under its shrunk name; a() is getName. */
public interface f_2<V> {
    String a();
}
