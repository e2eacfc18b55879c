package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

/**
 * Stand-in: kotlinx-coroutines' AbstractCoroutine as the shrunk code starts it, with the start
 * mode unboxed to an int (1 DEFAULT, 2 LAZY, 3 ATOMIC, 4 UNDISPATCHED).
 */
public abstract class AbstractCoroutine<T> extends kotlinx.coroutines.AbstractCoroutine<T> {
    protected AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    public final <R> void start(int start, R receiver, Function2<? super R, ? super Continuation<? super T>, ?> block) {
        start(CoroutineStart.values()[start - 1], receiver, block);
    }
}
