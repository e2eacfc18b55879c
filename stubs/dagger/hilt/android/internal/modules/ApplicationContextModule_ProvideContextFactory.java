package dagger.hilt.android.internal.modules;

import android.content.Context;

/** Stand-in: Hilt's ApplicationContextModule_ProvideContextFactory. */
public final class ApplicationContextModule_ProvideContextFactory {
    private ApplicationContextModule_ProvideContextFactory() {
    }

    public static Context provideContext(ApplicationContextModule module) {
        // Skips the null check that Dagger's generated factory makes.
        return module.applicationContext;
    }
}
