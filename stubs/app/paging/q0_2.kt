package app.paging

/** Stand-in: androidx.paging's PagingConfig under its shrunk name. */
class q0_2(pageSize: Int) : paging.PagingConfig(pageSize)
