package com.google.firebase.perf.util;

/** Stand-in: Firebase Performance's StorageUnit (its BYTES unit). */
public enum StorageUnit {
    BYTES;

    public long toKilobytes(long bytes) {
        return bytes / 1024;
    }
}
