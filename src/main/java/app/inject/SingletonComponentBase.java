/*
 * Declares the singleton component type, combining ApplicationComponent with the entry point that
 * hands out activity-retained component builders.
 */
package app.inject;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase implements ApplicationComponent,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {}
