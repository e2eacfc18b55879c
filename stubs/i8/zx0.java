package i8;

/** Stand-in: the ad SDK's copy of ExoPlayer's ParsableByteArray (shrunk): a data, b position, c limit. */
public final class zx0 {
    public final byte[] a;
    public int b;
    public int c;

    public zx0(byte[] data) {
        a = data;
        c = data.length;
    }

    public int o() {
        return a[b++] & 0xFF;
    }

    public void g(int count) {
        b += count;
    }

    /** Reads length bytes into bits, to be read from their first bit. */
    public void a(mx0 bits, int length) {
        System.arraycopy(a, b, bits.a, 0, length);
        b += length;
        bits.b = 0;
    }
}
