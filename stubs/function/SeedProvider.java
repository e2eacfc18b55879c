package function;

import kotlin.jvm.functions.Function0;

/** Stand-in: Kotlin's Function0 under an invented name (the initializer of a lazy value). */
public interface SeedProvider<T> extends Function0<T> {
}
