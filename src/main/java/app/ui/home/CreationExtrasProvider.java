package app.ui.home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import f1.a_2;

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
    final ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(lazy);
    final HasDefaultViewModelProviderFactory extrasOwner =
        (owner instanceof HasDefaultViewModelProviderFactory)
            ? (HasDefaultViewModelProviderFactory) owner
            : null;
    final a_2 extras = extrasOwner != null
        ? extrasOwner.C()
        : null;
    // Owners without that interface, or ones whose C() returns null, get a_2.a_3.b instead.
    return extras == null ? a_2.a_3.b : extras;
  }
}
