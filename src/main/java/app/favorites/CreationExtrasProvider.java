/*
 * Supplies the CreationExtras used when a view model is created. It resolves the lazily held store
 * owner and returns that owner's default extras when the owner provides defaults, or the empty
 * extras otherwise.
 */
package app.favorites;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public CreationExtrasProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;

        HasDefaultViewModelProviderFactory defaultsOwner = hasDefaults ? (HasDefaultViewModelProviderFactory) owner : null;

        // If the owner has no defaults or returns null, the result is CreationExtras.Empty, so
        // callers never receive null.
        final CreationExtras extras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : null;
        return extras != null ? extras : CreationExtras.Empty.INSTANCE;
    }
}
