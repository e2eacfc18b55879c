package nc;

/** Stand-in: Firebase Performance's PendingPerfEvent (shrunk): a metric waiting for the transport. */
public final class b_2 {
    public final ic.d_2 a;

    public b_2(ic.d_2 metric) {
        a = metric;
    }
}
