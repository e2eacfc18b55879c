package bg;

import kotlinx.coroutines.context.Continuation;

/** Stand-in: kotlinx's Flow under its shrunk name; b() is collect (COROUTINE_SUSPENDED if it suspends). */
public interface d_2<T> {
    Object b(e_2 collector, Continuation completion);
}
