package app.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.context.Continuation;

/** Stand-in: the onCompletion action of Pager's flow; it would tell Pager.filter, which is always null, so it does nothing. */
public final class CollectLambda implements Function3<Object, Throwable, Object, Object> {
    public final Pager<?> pager;

    public CollectLambda(Pager<?> pager, Continuation completion) {
        this.pager = pager;
    }

    @Override
    public Object invoke(Object collector, Throwable cause, Object completion) {
        return Unit.INSTANCE;
    }
}
