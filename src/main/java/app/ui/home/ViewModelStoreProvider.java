/*
 * Gives the view model lazy the ViewModelStore of the owner resolved from the shared lazy. With
 * HomeFragment's wiring, that owner is the fragment itself.
 */
package app.ui.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

  public final Lazy lazy;

  public ViewModelStoreProvider(final Lazy lazy) {
    super(0);
    this.lazy = lazy;
  }

  @Override
  public final Object invoke() {
    return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
  }
}
