package oc;

import java.util.concurrent.TimeUnit;

/** Stand-in: Firebase Performance's Rate (shrunk): a tokens per b time units c. */
public final class d_2 {
    public final long a;
    public final long b;
    public final TimeUnit c;

    public d_2(long tokens, long time, TimeUnit unit) {
        a = tokens;
        b = time;
        c = unit;
    }
}
