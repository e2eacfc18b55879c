package lazy;

import function.SeedProvider;
import kotlin.LazyThreadSafetyMode;

/** Stand-in: Kotlin's lazy value in mode NONE under an invented name. */
public final class UnsafeLazyValue<T> extends LazyValue<T> {
    public UnsafeLazyValue(SeedProvider<? extends T> initializer) {
        super(LazyThreadSafetyMode.NONE, initializer);
    }
}
