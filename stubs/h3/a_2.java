package h3;

/** Stand-in: Play Core's bundle-key helpers (shrunk): a key for a pack, or for a pack's slice. */
public final class a_2 {
    public static String f(String key, String pack) {
        return key + "." + pack;
    }

    public static String h(String key, String pack, String slice) {
        return f(key, pack) + "." + slice;
    }
}
