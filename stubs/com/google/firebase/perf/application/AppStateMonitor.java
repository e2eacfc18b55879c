package com.google.firebase.perf.application;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/** Stand-in: Firebase Performance's AppStateMonitor: its instance and the registered app-state callbacks. */
public final class AppStateMonitor {
    static AppStateMonitor instance;
    public final Set<WeakReference<?>> appStateSubscribers = new HashSet<>();

    public static synchronized AppStateMonitor getInstance() {
        if (instance == null) {
            instance = new AppStateMonitor();
        }
        return instance;
    }
}
