package logging;

import android.util.Log;

/** Stand-in: Firebase Performance's AndroidLogger under an invented name. */
public final class Log2 {
    private static final Log2 INSTANCE = new Log2();

    public static Log2 getInstance() {
        return INSTANCE;
    }

    public void warn(String message) {
        Log.w("FirebasePerformance", message);
    }
}
