package da;

import java.util.List;

/** Stand-in: a Play Core session's pack state (shrunk): a name, b version, c status, d total bytes, e slices. */
public final class n0_2 {
    public final String a;
    public final long b;
    public int c;
    public final long d;
    public final List<p0_2> e;

    public n0_2(String name, long version, int status, long totalBytes, List<p0_2> slices) {
        a = name;
        b = version;
        c = status;
        d = totalBytes;
        e = slices;
    }
}
