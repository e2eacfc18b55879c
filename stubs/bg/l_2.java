package bg;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.context.Continuation;

/** Stand-in: the flow that kotlinx's onStart makes: the action runs with the collector, then the upstream is collected. */
public final class l_2<T> implements d_2<T> {
    final Function2<Object, Object, Object> action;
    final d_2<T> upstream;

    public l_2(Function2 action, d_2 upstream) {
        this.action = action;
        this.upstream = upstream;
    }

    @Override
    public Object b(e_2 collector, Continuation completion) {
        Object started = action.invoke(collector, completion);
        return started == CoroutineSingletons.COROUTINE_SUSPENDED ? started : upstream.b(collector, completion);
    }
}
