/*
 * Zero-argument function that resolves the shared owner lazy and returns that owner's default view
 * model creation extras. HomeFragment gives it the same lazy that the store and factory providers
 * use, so all three read from one owner.
 */
package app.ui.home;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
  public final Lazy lazy;

  public CreationExtrasProvider(final Lazy lazy) {
    super(0);
    this.lazy = lazy;
  }

  @Override
  public final Object invoke() {
    // The first getValue() on the lazy resolves the owner. Later calls from any of the three
    // providers reuse that instance.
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
