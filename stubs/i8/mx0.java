package i8;

/** Stand-in: the ad SDK's copy of ExoPlayer's ParsableBitArray (shrunk): a data, b bit position; c reads, h skips bits. */
public final class mx0 {
    public final byte[] a;
    public int b;

    public mx0(byte[] data, int limit) {
        a = data;
    }

    public int c(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, b++) {
            value = value << 1 | (a[b >> 3] >> (7 - (b & 7))) & 1;
        }
        return value;
    }

    public void h(int count) {
        b += count;
    }
}
