package dagger.hilt.android.internal.modules;

import android.content.Context;

/** Stand-in: Hilt's ApplicationContextModule, with its application context open to the component. */
public final class ApplicationContextModule {
    public final Context applicationContext;

    public ApplicationContextModule(Context context) {
        this.applicationContext = context;
    }
}
