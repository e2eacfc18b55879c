package fc;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: Firebase Performance's ConfigResolver (shrunk): e() the instance, a the remote config
 * (there is none here, so each value is its default), c the device cache, d(flag) the cached value.
 */
public final class a_2 {
    static a_2 instance;
    public final Remote a = new Remote();
    public final Cache c = new Cache();

    public static synchronized a_2 e() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public oc.c_2<String> d(e_2 flag) {
        return new oc.c_2<>(c.values.get(e_2.KEY));
    }

    public static final class Remote {
        public Long getRemoteConfigValueOrDefault(String key, long defaultValue) {
            return defaultValue;
        }
    }

    public static final class Cache {
        final Map<String, String> values = new HashMap<>();

        public void e(String key, String value) {
            values.put(key, value);
        }
    }
}
