package oc;

/**
 * Stand-in: Firebase Performance's Timer under its shrunk name. D is the wall-clock start in
 * microseconds, c() restarts the timer and a() gives the microseconds since the start.
 */
public class g_2 {
    public long D;
    private long startNanos;

    public g_2() {
        c();
    }

    public void c() {
        D = System.currentTimeMillis() * 1000;
        startNanos = System.nanoTime();
    }

    public long a() {
        return (System.nanoTime() - startNanos) / 1000;
    }
}
