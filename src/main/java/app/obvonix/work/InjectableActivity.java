/*
 * Base activity wired into Hilt. The constructor registers an ActivityInjector so injection
 * happens once the context is available, the component is created lazily and reused, and view
 * models are obtained through Hilt's activity factory.
 */
package app.obvonix.work;

import androidx.lifecycle.ViewModelProvider;

import app.channels.BaseLayoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends BaseLayoutActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that sees it non-null also sees the fully built manager; the
     * double-checked locking relies on this.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by ActivityInjector before injecting, which guards against injecting twice.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
