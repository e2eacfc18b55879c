package app.favorites;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public OwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    /**
     * Delegates to the wrapped supplier; the cast fails if the result is not a ViewModelStoreOwner.
     */
    @Override
    public final Object invoke() {

        return (ViewModelStoreOwner) provider.invoke();
    }
}
