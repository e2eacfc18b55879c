package nc;

/** Stand-in: Firebase Performance's FlgTransport (shrunk): the transport factory and the log source it sends to; d the default source. */
public final class a_2 {
    public static final String d = "FIREPERF";
    public final ub.b_2<l4.g_2> a;
    public final String b;

    public a_2(ub.b_2<l4.g_2> transportFactory, String logSourceName) {
        a = transportFactory;
        b = logSourceName;
    }
}
