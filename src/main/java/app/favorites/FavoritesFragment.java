/*
 * Shows the favorite channels. It builds a lazily created FavoriteViewModel kept in this
 * fragment's own ViewModelStore, using the owner, store, extras and factory providers. Once the
 * view exists, it feeds the view model's paged favorites into the inherited adapter. On every
 * load-state change it switches between an empty-state message and the content.
 */
package app.favorites;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.valnoren.tvonline.R;
import com.valnoren.tvonline.ui.main.favfragment.FavoriteViewModel;

import app.channels.ChannelViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FavoritesFragment extends HiltFragment {

    public static final Companion COMPANION = new Companion();
    public final ViewModelLazy viewModel;

    public FavoritesFragment() {
        super();
        // The owner chain resolves to this fragment, so the view model is scoped to the fragment's
        // own store. NONE means the lazy owner uses no synchronization.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy owner = LazyKt
                .lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));

        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(owner),
                new FactoryProvider(this, owner)
        );

    }

    @Override
    public final ChannelViewModel getViewModel() {
        // The first call creates the view model through the providers. Later calls return the same
        // instance.
        return (FavoriteViewModel) viewModel.getValue();
    }

    @Override
    public final void onViewCreated() {
        super.onViewCreated();

        ((FavoriteViewModel) viewModel.getValue()).getFavorites().observe(getViewLifecycleOwner(),
                new FavoritesObserver(this));

        getAdapter().addLoadStateListener(new OnPagingChanged());
    }

    final class OnPagingChanged extends Lambda implements Function1 {

        @Override
        public final Object invoke(Object states) {
            Intrinsics.checkNotNullParameter(states, "it");
            // Checks the adapter count on every load-state change. An empty list, for example
            // after the last favorite is removed, shows the no-favorites message and icon instead
            // of the content.
            if (FavoritesFragment.this.getAdapter().getItemCount() == 0) {
                String message = FavoritesFragment.this.getString(R.string.no_favorites);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_favorites)");
                FavoritesFragment.this.showEmptyState(message, R.drawable.icon_no_fav);
            } else {
                FavoritesFragment.this.showContent();
            }

            return Unit.INSTANCE;
        }

        OnPagingChanged() {
            super(1);
        }
    }

    public static final class Companion {
    }

}
