package flow;

import kotlinx.coroutines.context.Continuation;

/**
 * Stand-in: kotlinx's Flow as the paging code calls it, with the first commit's own Continuation
 * (kotlinx.coroutines.context), which the real Flow does not take; collect returns
 * COROUTINE_SUSPENDED if it suspends.
 */
public interface Flow<T> {
    Object collect(FlowCollector collector, Continuation completion);
}
