package com.google.android.gms.ads.internal.futures;

/** Stand-in: an ad SDK callback that ends a chain: it tells the callback the outcome and finishes the owner. */
public final class SequenceEndCallback implements FutureCallback {
    final SequenceRunner owner;
    final FutureCallback callback;

    public SequenceEndCallback(SequenceRunner owner, FutureCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object value) {
        callback.onSuccess(value);
        SequenceRunner.markFinished(owner);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onFailure(error);
        SequenceRunner.markFinished(owner);
    }
}
