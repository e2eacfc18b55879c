package app.favorites;

import androidx.lifecycle.ViewModelStoreOwner;

import qf.a_2;

import rf.i_2;

public final class OwnerProvider extends i_2 implements a_2 {
    public final a_2 provider;

    public OwnerProvider(a_2 provider) {
        super(0);
        this.provider = provider;
    }

    /**
     * Delegates to the wrapped supplier; the cast fails if the result is not a ViewModelStoreOwner.
     */
    @Override
    public final Object c() {

        return (ViewModelStoreOwner) provider.c();
    }
}
