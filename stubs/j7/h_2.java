package j7;

import i8.cu1;
import i8.yj0;

/** Stand-in: an ad SDK callback (shrunk) that ends a chain: it tells the callback the outcome and finishes the owner. */
public final class h_2 implements cu1 {
    final yj0 owner;
    final cu1 callback;

    public h_2(yj0 owner, cu1 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void h(Object value) {
        callback.h(value);
        yj0.a(owner);
    }

    @Override
    public void s(Throwable error) {
        callback.s(error);
        yj0.a(owner);
    }
}
