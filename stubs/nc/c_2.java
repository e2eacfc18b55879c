package nc;

/** Stand-in: Firebase Performance's RateLimiter (shrunk): the rate at which events may be sent. */
public final class c_2 {
    public final oc.d_2 a;

    public c_2(android.content.Context context, oc.d_2 rate) {
        a = rate;
    }
}
