package com.google.android.gms.ads.internal.futures;

import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * Stand-in: the ad SDK's copy of Guava's Futures: immediateFuture, catching, transformAsync,
 * addCallback; the functions and callbacks run on the executor given.
 */
public final class Futures {
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        ListenableFuture<V> future = new ListenableFuture<>();
        future.complete(value);
        return future;
    }

    static Throwable cause(Throwable error) {
        return error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
    }

    public static ListenableFuture<Object> catching(ListenableFuture<?> input, Class<? extends Throwable> type, Function<Throwable, ?> fallback, Executor executor) {
        ListenableFuture<Object> result = new ListenableFuture<>();
        input.whenCompleteAsync((value, error) -> {
            try {
                // Unlike Guava, which passes a failure of another type through unchanged, here
                // type.cast throws and the result fails with a ClassCastException instead.
                result.complete(error == null ? value : fallback.apply(type.cast(cause(error))));
            } catch (Throwable failure) {
                result.completeExceptionally(cause(failure));
            }
        }, executor);
        return result;
    }

    public static ListenableFuture<Object> transformAsync(ListenableFuture<?> input, Function<Object, ListenableFuture<?>> function, Executor executor) {
        ListenableFuture<Object> result = new ListenableFuture<>();
        input.whenCompleteAsync((value, error) -> {
            try {
                if (error != null) {
                    throw error;
                }
                function.apply(value).whenComplete((next, failure) -> {
                    if (failure == null) {
                        result.complete(next);
                    } else {
                        result.completeExceptionally(cause(failure));
                    }
                });
            } catch (Throwable failure) {
                result.completeExceptionally(cause(failure));
            }
        }, executor);
        return result;
    }

    public static void addCallback(ListenableFuture<?> input, FutureCallback callback, Executor executor) {
        input.whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.onFailure(cause(error));
            }
        }, executor);
    }
}
