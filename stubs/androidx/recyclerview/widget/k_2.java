package androidx.recyclerview.widget;

/** Stand-in: DiffUtil under its shrunk name. */
public final class k_2 {
    private k_2() {
    }

    /** DiffUtil.ItemCallback: b() is areItemsTheSame, a() is areContentsTheSame. */
    public abstract static class e_2 extends DiffUtil.ItemCallback<Object> {
        public abstract boolean b(Object oldItem, Object newItem);

        public abstract boolean a(Object oldItem, Object newItem);

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return b(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return a(oldItem, newItem);
        }
    }
}
