package app.favorites;

import androidx.fragment.app.n_2;
import androidx.fragment.app.w0;
import androidx.lifecycle.q_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.z0_2;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final n_2 fragment;
    public final Lazy owner;

    public FactoryProvider(n_2 fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    /**
     * Prefers the owner's default factory. When the owner offers none, or returns null, the
     * fragment's own factory is used instead.
     */
    @Override
    public final Object invoke() {
        z0_2 storeOwner = w0.a(this.owner);

        q_2 owner = storeOwner instanceof q_2 ? (q_2) storeOwner : null;
        ViewModelProvider.Factory factory = owner != null ? owner.B() : null;

        if (factory == null) {
            factory = this.fragment.B();
        }

        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
