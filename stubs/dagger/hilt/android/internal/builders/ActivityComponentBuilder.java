package dagger.hilt.android.internal.builders;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponent;

/** Stand-in: Hilt's ActivityComponentBuilder. */
public interface ActivityComponentBuilder {
    ActivityComponentBuilder activity(Activity activity);

    GeneratedComponent build();
}
