package ee;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/** Stand-in: Hilt's Contexts under its shrunk name. */
public final class e_2 {
    private e_2() {
    }

    /** getApplication(context): the Application under the context's wrappers, or null. */
    public static Application e(Context context) {
        while (!(context instanceof Application) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Application ? (Application) context : null;
    }
}
