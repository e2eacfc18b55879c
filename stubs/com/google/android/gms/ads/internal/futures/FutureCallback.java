package com.google.android.gms.ads.internal.futures;

/** Stand-in: the ad SDK's copy of Guava's FutureCallback. */
public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
