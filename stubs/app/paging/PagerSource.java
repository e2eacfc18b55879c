package app.paging;

/** Stand-in: androidx.paging's PagingData as its internals see it: flow is its flow of page events. */
public class PagerSource<T> {
    public final bg.d_2 flow;

    public PagerSource(bg.d_2 flow) {
        this.flow = flow;
    }
}
