package com.google.android.gms.ads;

/** Stand-in: Google Mobile Ads' load callback; no ad service here, so it is never called. */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }
}
