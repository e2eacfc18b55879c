package i8;

import java.util.function.Function;

/** Stand-in: an ad SDK merged lambda (shrunk), kind 0: the chain's next step is the given future. */
public final class xj0 implements Function<Object, lu1<?>> {
    final lu1<?> next;

    public xj0(yj0 owner, cu1 callback, lu1<?> next, int kind) {
        this.next = next;
    }

    @Override
    public lu1<?> apply(Object previous) {
        return next;
    }
}
