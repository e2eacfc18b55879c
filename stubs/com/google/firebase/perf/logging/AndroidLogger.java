package com.google.firebase.perf.logging;

import android.util.Log;

/** Stand-in: Firebase Performance's AndroidLogger, which writes to the log under its tag. */
public final class AndroidLogger {
    private static final AndroidLogger INSTANCE = new AndroidLogger();

    public static AndroidLogger getInstance() {
        return INSTANCE;
    }

    public void debug(String message) {
        Log.d("FirebasePerformance", message);
    }

    public void warn(String message) {
        Log.w("FirebasePerformance", message);
    }
}
