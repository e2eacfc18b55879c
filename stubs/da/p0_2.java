package da;

import java.util.List;

/** Stand-in: a Play Core pack slice (shrunk): a id, b hash, c size, d chunks, e compression and f patch format. */
public final class p0_2 {
    public final String a;
    public final String b;
    public final long c;
    public final List<m0_2> d;
    public final int e;
    public final int f;

    public p0_2(String id, String hash, long size, List<m0_2> chunks, int compressionFormat, int patchFormat) {
        a = id;
        b = hash;
        c = size;
        d = chunks;
        e = compressionFormat;
        f = patchFormat;
    }
}
