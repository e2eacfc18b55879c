package androidx.recyclerview.widget;

/** Stand-in: ListUpdateCallback under its shrunk name: a onInserted, b onRemoved, c onMoved, d onChanged. */
public interface q_2 extends ListUpdateCallback {
    void a(int position, int count);

    void b(int position, int count);

    void c(int fromPosition, int toPosition);

    void d(int position, int count, Object payload);

    @Override
    default void onInserted(int position, int count) {
        a(position, count);
    }

    @Override
    default void onRemoved(int position, int count) {
        b(position, count);
    }

    @Override
    default void onMoved(int fromPosition, int toPosition) {
        c(fromPosition, toPosition);
    }

    @Override
    default void onChanged(int position, int count, Object payload) {
        d(position, count, payload);
    }
}
