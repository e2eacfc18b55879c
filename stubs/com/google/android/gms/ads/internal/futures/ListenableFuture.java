package com.google.android.gms.ads.internal.futures;

import java.util.concurrent.CompletableFuture;

/** Stand-in: the ad SDK's copy of Guava's ListenableFuture, as a CompletableFuture. */
public class ListenableFuture<V> extends CompletableFuture<V> {
}
