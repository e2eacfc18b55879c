package qf;

import kotlin.jvm.functions.Function0;

/** Stand-in: Kotlin's Function0 under its shrunk name; c() is invoke. */
public interface a_2<R> extends Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
