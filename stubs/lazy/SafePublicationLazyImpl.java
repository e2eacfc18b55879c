package lazy;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Stand-in: Kotlin's SafePublicationLazyImpl (private to the kotlin package), the lazy value of mode PUBLICATION. */
public final class SafePublicationLazyImpl<T> extends LazyValue<T> {
    public SafePublicationLazyImpl(Function0<? extends T> initializer) {
        super(LazyThreadSafetyMode.PUBLICATION, initializer);
    }
}
