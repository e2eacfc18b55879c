/*
 * Supplies the ViewModelStore of the lazily resolved owner, so the view model is kept in that
 * owner's store.
 */
package app.favorites;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();

        // Throws if the owner returns a null store, instead of passing null on to the view model
        // lazy.
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");

        return store;
    }
}
