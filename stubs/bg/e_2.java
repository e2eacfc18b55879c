package bg;

import kotlinx.coroutines.context.Continuation;

/** Stand-in: kotlinx's FlowCollector under its shrunk name; a() is emit. */
public interface e_2 {
    Object a(Object value, Continuation completion);
}
