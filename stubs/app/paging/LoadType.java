package app.paging;

/** Stand-in: androidx.paging's LoadType in the package of the paging internals. */
public enum LoadType {
    REFRESH, PREPEND, APPEND
}
