package dagger.hilt.android.internal.builders;

import dagger.hilt.android.components.ActivityRetainedComponent;

/** Stand-in: Hilt's ActivityRetainedComponentBuilder. */
public interface ActivityRetainedComponentBuilder {
    ActivityRetainedComponent build();
}
