package app.paging;

import flow.Flow;

/** Stand-in: androidx.paging's PagingData as its internals see it: flow is its flow of page events. */
public class PagerSource<T> {
    public final Flow flow;

    public PagerSource(Flow flow) {
        this.flow = flow;
    }
}
