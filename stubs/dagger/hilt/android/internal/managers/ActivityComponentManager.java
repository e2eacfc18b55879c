package dagger.hilt.android.internal.managers;

import android.app.Activity;

/** Stand-in: Hilt's ActivityComponentManager under its own name (the same class as a_2). */
public final class ActivityComponentManager extends a_2 {
    public ActivityComponentManager(Activity activity) {
        super(activity);
    }
}
