package dagger.hilt.android.internal;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/** Stand-in: Hilt's Contexts. */
public final class Contexts {
    private Contexts() {
    }

    /** The Application under the context's wrappers, or null. */
    public static Application getApplication(Context context) {
        while (!(context instanceof Application) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Null when no Application is found; Hilt throws IllegalStateException instead.
        return context instanceof Application ? (Application) context : null;
    }
}
