package app;

import android.app.Application;

import core.AppContextHolder;

/**
 * The running application, as core.AppContextHolder holds it.
 */
public final class App {
    private App() {
    }

    public static Application getInstance() {
        return AppContextHolder.get();
    }
}
