package e;

/** Stand-in: Guava's CollectPreconditions under its shrunk name. */
public final class c_2 {
    private c_2() {
    }

    /** checkEntryNotNull(key, value). */
    public static void h(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value in entry: " + key + "=" + value);
        }
    }
}
