/*
 * Base fragment that wires up Hilt injection. On attach it checks that the fragment was not
 * reattached to a different activity and wraps its context in a Hilt fragment context wrapper. It
 * then builds the component and calls inject() through Injectable once. getContext() and the
 * layout inflater hand out Hilt context wrappers, and the default view model factory goes through
 * Hilt's fragment factory.
 */
package app.ui.home;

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
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean attachedToSameActivity = true;
    if (contextWrapper != null) {
      // Unwrap down to the activity the wrapper was created for
      Context context = contextWrapper;
      // The loop strips ContextWrapper layers until it reaches an Activity or a context that is
      // not a wrapper. The comparison below therefore checks the activity the wrapper was first
      // built on.
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      if (context != activity) {
        attachedToSameActivity = false;
      }
    }
    CommonUtils.checkState(
        attachedToSameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    // The injected flag keeps inject() to one call, even when onAttach runs again.
    if (!injected) {
      injected = true;
      Injectable injector = (Injectable) generatedComponent();
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      Injectable injector = (Injectable) generatedComponent();
      injector.inject();
    }
  }

  @Override
  public final Context getContext() {
    // Before attach there is no host context and no wrapper, so null is returned rather than a
    // wrapper built around a null context.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the lock
    // ensures that only one FragmentComponentManager is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
