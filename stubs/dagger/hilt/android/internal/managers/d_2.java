package dagger.hilt.android.internal.managers;

/** Stand-in: Hilt's ApplicationComponentManager under its shrunk name: builds the component once. */
public final class d_2 implements bf.b_2 {
    private final e_2 supplier;
    private Object component;

    public d_2(e_2 supplier) {
        this.supplier = supplier;
    }

    @Override
    public synchronized Object p() {
        if (component == null) {
            component = supplier.get();
        }
        return component;
    }
}
