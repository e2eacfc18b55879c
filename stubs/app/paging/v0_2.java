package app.paging;

/** Stand-in: androidx.paging's PagingSource under its shrunk name. */
public abstract class v0_2<K, V> extends androidx.paging.PagingSource<K, V> {
}
