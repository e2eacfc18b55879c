package app.favorites;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ff.d_2;

import p8.r4_2;

import qf.a_2;

import rf.i_2;

public final class FactoryProvider extends i_2 implements a_2 {
    public final Fragment fragment;
    public final d_2 owner;

    public FactoryProvider(Fragment fragment, d_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    /**
     * Prefers the owner's default factory. When the owner offers none, or returns null, the
     * fragment's own factory is used instead.
     */
    @Override
    public final Object c() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();

        HasDefaultViewModelProviderFactory owner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory factory = owner != null ? owner.getDefaultViewModelProviderFactory() : null;

        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        r4_2.j(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
