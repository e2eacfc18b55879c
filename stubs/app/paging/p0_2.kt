package app.paging

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Stand-in: androidx.paging's Pager under its shrunk name; E is its flow of pages. */
class p0_2<V : Any>(config: q0_2, pagingSourceFactory: () -> PagingSource<Int, V>) : paging.Pager<V>(config, pagingSourceFactory) {
    @JvmField
    val E: Flow<r0_2<V>> = flow.map { r0_2(it) }
}
