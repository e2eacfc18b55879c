package app.ui.home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import rf.i_2;

/**
 * Supplies creation extras from owners that implement HasDefaultViewModelProviderFactory.
 */
public final class CreationExtrasProvider extends i_2 implements qf.a_2 {
  public final ff.d_2 lazy;

  public CreationExtrasProvider(final ff.d_2 lazy) {
    super(0);
    this.lazy = lazy;
  }

  @Override
  public final Object c() {
    final ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
    final HasDefaultViewModelProviderFactory extrasOwner =
        (owner instanceof HasDefaultViewModelProviderFactory)
            ? (HasDefaultViewModelProviderFactory) owner
            : null;
    final CreationExtras extras = extrasOwner != null
        ? extrasOwner.getDefaultViewModelCreationExtras()
        : null;
    // Owners without that interface, or ones whose getDefaultViewModelCreationExtras() returns
    // null, get CreationExtras.Empty.INSTANCE instead.
    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
  }
}
