package com.google.android.gms.ads.internal.exoplayer;

/** Stand-in: the ad SDK's copy of ExoPlayer's ParsableByteArray: data, position, limit. */
public final class ParsableByteArray {
    public final byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(byte[] data) {
        this.data = data;
        limit = data.length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    /** Reads length bytes into bits, to be read from their first bit. */
    public void readBytes(ParsableBitArray bits, int length) {
        System.arraycopy(data, position, bits.data, 0, length);
        position += length;
        bits.position = 0;
    }
}
