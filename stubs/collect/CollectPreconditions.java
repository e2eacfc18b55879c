package collect;

/** Stand-in: Guava's CollectPreconditions. */
public final class CollectPreconditions {
    private CollectPreconditions() {
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null || value == null) {
            // Guava words a null key and a null value in separate messages; here both share one.
            throw new NullPointerException("null key or value in entry: " + key + "=" + value);
        }
    }
}
