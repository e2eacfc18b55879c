package flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.context.Continuation;

/** Stand-in: the flow that kotlinx's onStart makes: the action runs with the collector, then the upstream is collected. */
public final class OnStartFlow<T> implements Flow<T> {
    final Function2<Object, Object, Object> action;
    final Flow<T> upstream;

    public OnStartFlow(Function2 action, Flow upstream) {
        this.action = action;
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        Object started = action.invoke(collector, completion);
        return started == CoroutineSingletons.COROUTINE_SUSPENDED ? started : upstream.collect(collector, completion);
    }
}
