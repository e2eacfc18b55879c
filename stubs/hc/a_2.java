package hc;

import android.util.Log;

/** Stand-in: Firebase Performance's AndroidLogger under its shrunk name; d() = getInstance, a = debug. */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 d() {
        return INSTANCE;
    }

    public void a(String message) {
        Log.d("FirebasePerformance", message);
    }
}
