package app.ui.home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import rf.i_2;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class ViewModelStoreProvider extends i_2 implements qf.a_2 {

  public final ff.d_2 lazy;

  public ViewModelStoreProvider(final ff.d_2 lazy) {
    super(0);
    this.lazy = lazy;
  }

  @Override
  public final Object c() {
    // Resolves the owner through the shared lazy value and returns that owner's view model store.
    final ViewModelStore store = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    return store;
  }
}
