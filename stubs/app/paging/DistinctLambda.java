package app.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.context.Continuation;

/** Stand-in: the onStart action of Pager's flow; it would tell Pager.filter, which is always null, so it does nothing. */
public final class DistinctLambda implements Function2<Object, Object, Object> {
    public final Pager<?> pager;

    public DistinctLambda(Pager<?> pager, Continuation completion) {
        this.pager = pager;
    }

    @Override
    public Object invoke(Object collector, Object completion) {
        return Unit.INSTANCE;
    }
}
