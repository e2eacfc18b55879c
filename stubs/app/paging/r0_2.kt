package app.paging

import androidx.paging.PagingData

/** Stand-in: androidx.paging's PagingData under its shrunk name; data is the real one (a final class). */
class r0_2<T : Any>(@JvmField val data: PagingData<T>)
