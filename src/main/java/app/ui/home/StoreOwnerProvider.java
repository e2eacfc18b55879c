package app.ui.home;

import androidx.lifecycle.ViewModelStoreOwner;

import rf.i_2;

public final class StoreOwnerProvider extends i_2 implements qf.a_2 {
  public final qf.a_2 provider;

  public StoreOwnerProvider(final qf.a_2 provider) {
    super(0);
    this.provider = provider;
  }

  @Override
  public final Object c() {
    // The cast fails unless the wrapped provider yields a ViewModelStoreOwner.
    return (ViewModelStoreOwner) provider.c();
  }
}
