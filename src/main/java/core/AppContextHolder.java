package core;

import android.app.Application;

/**
 * The running application, recorded when it starts (HiltAppBase.onCreate).
 */
public final class AppContextHolder {
    public static Application application;

    private AppContextHolder() {
    }

    public static Application get() {
        return application;
    }
}
