package h7;

import i8.cu1;

/** Stand-in: an ad SDK merged lambda Runnable (shrunk), kind 3: a chain with nothing to run succeeds at once. */
public final class o_2 implements Runnable {
    final cu1 callback;

    public o_2(cu1 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.h(null);
    }
}
