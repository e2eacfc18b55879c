package app.favorites;

import androidx.fragment.app.w0;
import androidx.lifecycle.ViewModelStore;

import ff.d_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final d_2 owner;

    public ViewModelStoreProvider(d_2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves the owner on every call and returns that owner's view model store.
     */
    @Override
    public final Object invoke() {
        ViewModelStore store = w0.a(owner).getViewModelStore();

        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");

        return store;
    }
}
