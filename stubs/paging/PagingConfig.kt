package paging

/** Stand-in: androidx.paging's PagingConfig under another package; config is the real one. */
open class PagingConfig(pageSize: Int) {
    @JvmField
    val config = androidx.paging.PagingConfig(pageSize)
}
