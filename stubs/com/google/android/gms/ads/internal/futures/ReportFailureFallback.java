package com.google.android.gms.ads.internal.futures;

import java.util.function.Function;

/** Stand-in: an ad SDK merged lambda, kind 1: an earlier step's failure goes to the callback and the chain goes on. */
public final class ReportFailureFallback implements Function<Throwable, Object> {
    final FutureCallback callback;

    public ReportFailureFallback(FutureCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public Object apply(Throwable error) {
        callback.onFailure(error);
        return null;
    }
}
