package app.favorites;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import ff.d_2;

import qf.a_2;

import rf.i_2;

public final class CreationExtrasProvider extends i_2 implements a_2 {
    public final d_2 owner;

    public CreationExtrasProvider(d_2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Uses the owner's default creation extras when it offers them. If it has none, or they are
     * null, the shared default instance is used.
     */
    @Override
    public final Object c() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;

        HasDefaultViewModelProviderFactory defaultsOwner = hasDefaults ? (HasDefaultViewModelProviderFactory) owner : null;

        final CreationExtras extras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : null;
        final CreationExtras defaultExtra = extras != null ? extras : CreationExtras.Empty.INSTANCE;
        return defaultExtra;
    }
}
