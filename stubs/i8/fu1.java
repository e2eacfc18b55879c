package i8;

import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * Stand-in: the ad SDK's copy of Guava's Futures (shrunk): m immediateFuture, k catching, p
 * transformAsync, t addCallback; the functions and callbacks run on the executor given.
 */
public final class fu1 {
    public static <V> lu1<V> m(V value) {
        lu1<V> future = new lu1<>();
        future.complete(value);
        return future;
    }

    static Throwable cause(Throwable error) {
        return error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
    }

    public static lu1<Object> k(lu1<?> input, Class<? extends Throwable> type, Function<Throwable, ?> fallback, Executor executor) {
        lu1<Object> result = new lu1<>();
        input.whenCompleteAsync((value, error) -> {
            try {
                result.complete(error == null ? value : fallback.apply(type.cast(cause(error))));
            } catch (Throwable failure) {
                result.completeExceptionally(cause(failure));
            }
        }, executor);
        return result;
    }

    public static lu1<Object> p(lu1<?> input, Function<Object, lu1<?>> function, Executor executor) {
        lu1<Object> result = new lu1<>();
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

    public static void t(lu1<?> input, cu1 callback, Executor executor) {
        input.whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.h(value);
            } else {
                callback.s(cause(error));
            }
        }, executor);
    }
}
