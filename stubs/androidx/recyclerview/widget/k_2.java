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

    /** DiffUtil.Callback: b() is areItemsTheSame, a() is areContentsTheSame, c() is getChangePayload. */
    public abstract static class b_2 extends DiffUtil.Callback {
        public abstract boolean b(int oldItemPosition, int newItemPosition);

        public abstract boolean a(int oldItemPosition, int newItemPosition);

        public abstract Object c(int oldItemPosition, int newItemPosition);

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return b(oldItemPosition, newItemPosition);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return a(oldItemPosition, newItemPosition);
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return c(oldItemPosition, newItemPosition);
        }
    }
}
