package qf;

import kotlin.jvm.functions.Function1;

/** Stand-in: Kotlin's Function1 under its shrunk name; n() is invoke. */
public interface l_2<P1, R> extends Function1<P1, R> {
    R n(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return n(p1);
    }
}
