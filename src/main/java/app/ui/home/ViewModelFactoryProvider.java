package app.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's default view model factory, falling back to the fragment's.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;
  public final Lazy lazy;

  public ViewModelFactoryProvider(final Fragment fragment, final Lazy lazy) {
    super(0);
    this.fragment = fragment;
    this.lazy = lazy;
  }

  @Override
  public final Object invoke() {
    final ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
    // Only owners implementing HasDefaultViewModelProviderFactory can supply a factory here. Any
    // other owner yields null.
    final ViewModelProvider.Factory ownerFactory = (owner instanceof HasDefaultViewModelProviderFactory)
        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
        : null;
    // When the owner gives no factory, the fragment's own getDefaultViewModelProviderFactory() is used.
    return (ownerFactory != null)
        ? ownerFactory
        : (fragment.getDefaultViewModelProviderFactory());
  }
}
