package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Stand-in: the base of the stand-ins for Kotlin's private Lazy implementations; kotlin.LazyKt.lazy does the work. */
public abstract class LazyValue<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    LazyValue(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        lazy = LazyKt.lazy(mode, initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
