package fc;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: Firebase Performance's log-source config flag (shrunk): E its instance, F the source names by remote value, KEY its cache key. */
public final class e_2 {
    public static final String KEY = "com.google.firebase.perf.LogSourceName";
    public static e_2 E;
    public static final Map<Long, String> F = new HashMap<>();
}
