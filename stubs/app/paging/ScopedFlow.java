package app.paging;

import kotlinx.coroutines.context.Continuation;

/** Stand-in: paging's CachedPageEventFlow: src's page events, collected for scope; each collection goes to src. */
public final class ScopedFlow<T> implements bg.d_2<T> {
    public final bg.d_2<T> src;
    public final yf.b0_2 scope;

    public ScopedFlow(bg.d_2 src, yf.b0_2 scope) {
        this.src = src;
        this.scope = scope;
    }

    @Override
    public Object b(bg.e_2 collector, Continuation completion) {
        return src.b(collector, completion);
    }
}
