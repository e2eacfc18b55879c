package app.paging;

import flow.Flow;
import flow.FlowCollector;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.context.Continuation;

/** Stand-in: paging's CachedPageEventFlow: src's page events, collected for scope; each collection goes to src. */
public final class ScopedFlow<T> implements Flow<T> {
    public final Flow<T> src;
    public final CoroutineScope scope;

    public ScopedFlow(Flow src, CoroutineScope scope) {
        this.src = src;
        this.scope = scope;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        return src.collect(collector, completion);
    }
}
