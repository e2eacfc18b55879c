package lazy;

import function.SeedProvider;
import kotlin.LazyThreadSafetyMode;

/** Stand-in: Kotlin's lazy value in mode PUBLICATION under an invented name. */
public final class SafePublicationLazyValue<T> extends LazyValue<T> {
    public SafePublicationLazyValue(SeedProvider<? extends T> initializer) {
        super(LazyThreadSafetyMode.PUBLICATION, initializer);
    }
}
