package lazy;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Stand-in: Kotlin's SynchronizedLazyImpl (private to the kotlin package), the lazy value of mode SYNCHRONIZED. */
public final class SynchronizedLazyImpl<T> extends LazyValue<T> {
    public SynchronizedLazyImpl(Function0<? extends T> initializer) {
        super(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }
}
