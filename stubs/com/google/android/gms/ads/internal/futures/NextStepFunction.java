package com.google.android.gms.ads.internal.futures;

import java.util.function.Function;

/** Stand-in: an ad SDK merged lambda, kind 0: the chain's next step is the given future. */
public final class NextStepFunction implements Function<Object, ListenableFuture<?>> {
    final ListenableFuture<?> next;

    public NextStepFunction(SequenceRunner owner, FutureCallback callback, ListenableFuture<?> next, int kind) {
        this.next = next;
    }

    @Override
    public ListenableFuture<?> apply(Object previous) {
        return next;
    }
}
