package metrics;

/** Stand-in: Firebase Performance's StorageUnit under an invented name; convert = toKilobytes. */
public enum MemoryUnit {
    BYTES;

    public long convert(long bytes) {
        return bytes / 1024;
    }
}
