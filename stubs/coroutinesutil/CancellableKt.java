package coroutinesutil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stand-in: kotlinx-coroutines' startCoroutineCancellable without its cancellation handler. */
public final class CancellableKt {
    private CancellableKt() {
    }

    public static <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion) {
        kotlinx.coroutines.intrinsics.CancellableKt.startCoroutineCancellable(block, receiver, completion, null);
    }
}
