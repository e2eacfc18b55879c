package com.google.android.gms.ads.internal.futures;

/** Stand-in: an ad SDK merged lambda Runnable, kind 3: a chain with nothing to run succeeds at once. */
public final class EmptySequenceSuccess implements Runnable {
    final FutureCallback callback;

    public EmptySequenceSuccess(FutureCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess(null);
    }
}
