package dagger.hilt.android.internal.managers;

import android.app.Activity;

import hilt.GeneratedComponentManager;

/**
 * Stand-in: Hilt's ActivityComponentManager under its shrunk name. Its component comes from the
 * application's component, through a retained component built for this activity (nothing in the
 * app is scoped to the retained component, so it is not kept across configuration changes).
 */
public class a_2 implements GeneratedComponentManager {
    /** ActivityComponentBuilderEntryPoint: a() is activityComponentBuilder(). */
    public interface a_3 {
        ye.a_2 a();
    }

    private final Activity activity;
    private Object component;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            Object application = ((GeneratedComponentManager) activity.getApplication()).generatedComponent();
            xe.a_2 retained = ((c_2.a_2) application).b().build();
            component = ((a_3) retained).a().activity(activity).build();
        }
        return component;
    }
}
