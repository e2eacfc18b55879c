package flow;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.context.Continuation;

/**
 * Stand-in: the flow that kotlinx's onCompletion makes: after the upstream is collected, or has
 * failed, the action runs with the collector and the failure (null when there was none). Upstreams
 * here finish within the call.
 */
public final class OnCompletionFlow<T> implements Flow<T> {
    final Flow<T> upstream;
    final Function3<Object, Throwable, Object, Object> action;

    public OnCompletionFlow(Flow upstream, Function3 action) {
        this.upstream = upstream;
        this.action = action;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        try {
            upstream.collect(collector, completion);
        } catch (Throwable cause) {
            action.invoke(collector, cause, completion);
            throw cause;
        }
        return action.invoke(collector, null, completion);
    }
}
