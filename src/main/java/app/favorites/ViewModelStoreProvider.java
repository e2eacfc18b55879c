package app.favorites;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ff.d_2;

import p8.r4_2;

import qf.a_2;

import rf.i_2;

public final class ViewModelStoreProvider extends i_2 implements a_2 {
    public final d_2 owner;

    public ViewModelStoreProvider(d_2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves the owner on every call and returns that owner's view model store.
     */
    @Override
    public final Object c() {
        ViewModelStore store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();

        r4_2.j(store, "owner.viewModelStore");

        return store;
    }
}
