package i8;

import java.util.concurrent.CompletableFuture;

/** Stand-in: the ad SDK's copy of Guava's ListenableFuture (shrunk), as a CompletableFuture. */
public class lu1<V> extends CompletableFuture<V> {
}
