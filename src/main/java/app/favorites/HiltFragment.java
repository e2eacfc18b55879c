/*
 * Connects a fragment to Hilt dependency injection. It lazily creates one
 * FragmentComponentManager, wraps the attach context in a FragmentContextWrapper, and injects the
 * fragment once, on the first onAttach. getContext and the layout inflater hand out wrapped
 * contexts, and the default view model factory is routed through Hilt's fragment factory.
 * Re-attaching to a different activity fails the state check.
 */
package app.favorites;

import app.support.CommonUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Lock object guarding the one-time creation of componentManager in generatedComponent.
     */
    final public Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting, so a repeated onAttach, or both onAttach overloads running, inject
     * only once.
     */
    public boolean injected;

    public HiltFragment() {
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock. The second
        // check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Created only once; later calls keep the wrapper built from the first base context.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.contextWrapper;
        boolean sameContext = true;
        if (context != null) {
            // Unwrap to the underlying activity to compare with the one being attached
            for (; ( context instanceof ContextWrapper ) && !( context instanceof Activity ); context = ((ContextWrapper) context).getBaseContext()) ;
            // A first attach has no wrapper yet and passes. A later attach must be to the same
            // activity the wrapper was built on.
            if (context != activity) {
                sameContext = false;
            }
        }

        CommonUtils.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FavoriteFragmentInjector injector = (FavoriteFragmentInjector) this.generatedComponent();
            injector.injectFavoriteFragment();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!injected) {
            this.injected = true;
            FavoriteFragmentInjector injector = (FavoriteFragmentInjector) this.generatedComponent();
            injector.injectFavoriteFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context together with this fragment, so inflated views get a
        // fragment-aware context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and no wrapper has been built. Once the
        // wrapper exists, it is returned even after the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            this.initContextWrapper();
            return contextWrapper;
        }
    }
}
