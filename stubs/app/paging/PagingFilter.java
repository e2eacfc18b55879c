package app.paging;

/** Stand-in: paging's ActiveFlowTracker; Pager's is always null, so nothing of it is called. */
public interface PagingFilter {
}
