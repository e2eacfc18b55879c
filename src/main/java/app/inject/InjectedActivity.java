package app.inject;

import androidx.lifecycle.ViewModelProvider;

import app.channels.BaseLayoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt side of the three activity bases: the activity is injected once, through inject(), when
 * its context is ready, and its view models come from the component.
 */
public abstract class InjectedActivity extends BaseLayoutActivity implements GeneratedComponentManager<Object> {
    public final ActivityComponentManager componentManager = new ActivityComponentManager(this);
    public boolean injected = false;

    public InjectedActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                inject(generatedComponent());
            }
        });
    }

    /** Hands this activity to its injector in the component. */
    protected abstract void inject(Object component);

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
