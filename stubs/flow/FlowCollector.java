package flow;

import kotlinx.coroutines.context.Continuation;

/** Stand-in: kotlinx's FlowCollector, with the first commit's own Continuation, as Flow takes it. */
public interface FlowCollector {
    Object emit(Object value, Continuation completion);
}
