package lazy;

import function.SeedProvider;
import kotlin.LazyThreadSafetyMode;

/** Stand-in: Kotlin's lazy value in mode SYNCHRONIZED under an invented name. */
public final class SynchronizedLazyValue<T> extends LazyValue<T> {
    public SynchronizedLazyValue(SeedProvider<? extends T> initializer) {
        super(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }
}
