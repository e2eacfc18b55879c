package paging

import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/** Stand-in: androidx.paging's Pager under another package; flow is the real pager's flow of pages. */
open class Pager<V : Any>(config: PagingConfig, pagingSourceFactory: () -> PagingSource<Int, V>) {
    @JvmField
    val flow: Flow<PagingData<V>> = androidx.paging.Pager(config.config, pagingSourceFactory = pagingSourceFactory).flow
}
