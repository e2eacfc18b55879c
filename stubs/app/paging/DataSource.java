package app.paging;

import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in: androidx.paging's DataSource as the DAO uses it. Here a data source pages by position
 * and is itself the paging source that the pager reads (the real one is not a PagingSource).
 * Factory is its DataSource.Factory: create() makes a source, asPagingSourceFactory() turns the
 * factory into the pager's source factory.
 */
public abstract class DataSource<V> extends PagingSource<Integer, V> {
    public abstract static class Factory<K, V> {
        public abstract DataSource<V> create();

        public Function0<PagingSource<Integer, V>> asPagingSourceFactory() {
            return this::create;
        }
    }
}
