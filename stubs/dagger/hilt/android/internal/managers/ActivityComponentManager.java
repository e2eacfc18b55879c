package dagger.hilt.android.internal.managers;

import android.app.Activity;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stand-in: Hilt's ActivityComponentManager. Its component comes from the application's component,
 * through a retained component built for this activity (nothing in the app is scoped to the
 * retained component, so it is not kept across configuration changes).
 */
public class ActivityComponentManager implements GeneratedComponentManager<Object> {
    /** ActivityComponentBuilderEntryPoint. */
    public interface ActivityComponentBuilderEntryPoint {
        ActivityComponentBuilder activityComponentBuilder();
    }

    private final Activity activity;
    private Object component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            Object application = ((GeneratedComponentManager) activity.getApplication()).generatedComponent();
            ActivityRetainedComponent retained = ((ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint) application).retainedComponentBuilder().build();
            component = ((ActivityComponentBuilderEntryPoint) retained).activityComponentBuilder().activity(activity).build();
        }
        return component;
    }
}
