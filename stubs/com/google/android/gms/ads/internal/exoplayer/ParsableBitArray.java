package com.google.android.gms.ads.internal.exoplayer;

/** Stand-in: the ad SDK's copy of ExoPlayer's ParsableBitArray: data, bit position; readBits, skipBits. */
public final class ParsableBitArray {
    public final byte[] data;
    public int position;

    public ParsableBitArray(byte[] data, int limit) {
        this.data = data;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, position++) {
            value = value << 1 | (data[position >> 3] >> (7 - (position & 7))) & 1;
        }
        return value;
    }

    public void skipBits(int count) {
        position += count;
    }
}
