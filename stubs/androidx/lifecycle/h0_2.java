package androidx.lifecycle;

/** Stand-in: Observer under its shrunk name; a() is onChanged. */
public interface h0_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
