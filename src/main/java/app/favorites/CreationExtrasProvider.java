package app.favorites;

import androidx.fragment.app.w0;
import androidx.lifecycle.q_2;
import androidx.lifecycle.z0_2;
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

    /**
     * Uses the owner's default creation extras when it offers them. If it has none, or they are
     * null, the shared default instance is used.
     */
    @Override
    public final Object invoke() {
        z0_2 owner = w0.a(this.owner);
        boolean hasDefaults = owner instanceof q_2;

        q_2 defaultsOwner = hasDefaults ? (q_2) owner : null;

        final CreationExtras extras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : null;
        final CreationExtras defaultExtra = extras != null ? extras : CreationExtras.Empty.INSTANCE;
        return defaultExtra;
    }
}
