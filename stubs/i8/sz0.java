package i8;

import java.util.function.Function;

/** Stand-in: an ad SDK merged lambda (shrunk), kind 1: an earlier step's failure goes to the callback and the chain goes on. */
public final class sz0 implements Function<Throwable, Object> {
    final cu1 callback;

    public sz0(cu1 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public Object apply(Throwable error) {
        callback.s(error);
        return null;
    }
}
