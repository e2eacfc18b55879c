package ec;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/** Stand-in: Firebase Performance's AppStateMonitor (shrunk): a() the instance, I the registered app-state callbacks. */
public final class a_2 {
    static a_2 instance;
    public final Set<WeakReference<?>> I = new HashSet<>();

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }
}
