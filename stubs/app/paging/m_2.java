package app.paging;

/**
 * Stand-in: androidx.paging's DataSource under its shrunk name. Here a data source pages by
 * position and is itself the paging source that the pager reads. b_2 is its Factory: b() creates a
 * source, a() turns the factory into the pager's source factory.
 */
public abstract class m_2<V> extends v0_2<Integer, V> {
    public abstract static class b_2<K, V> {
        public abstract m_2<V> b();

        public o_2 a() {
            return this::b;
        }
    }
}
