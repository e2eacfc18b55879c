package app.favorites;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.valnoren.tvonline.R;
import com.valnoren.tvonline.ui.main.favfragment.FavoriteViewModel;

import app.channels.ChannelViewModel;

import ff.d_2;

import p8.r4_2;

import qf.l_2;

import rf.i_2;
import rf.r_2;

public final class FavoritesFragment extends HiltFragment {

    public static final Companion COMPANION = new Companion();
    public final ViewModelLazy viewModel;

    public FavoritesFragment() {
        super();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        d_2 owner = oa.a_2
                .b(3, new OwnerProvider(fragmentProvider));

        // The view model is scoped to the owner from the provider chain, which resolves to this
        // fragment. Store, extras and factory all come from that same owner.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, r_2.a(FavoriteViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(owner),
                new FactoryProvider(this, owner)
        );

    }

    /**
     * Exposes the favorites view model through the base type.
     */
    @Override
    public final ChannelViewModel getViewModel() {
        return (FavoriteViewModel) viewModel.getValue();
    }

    /**
     * Each time a view is created, starts observing favorites and adds a listener for adapter
     * state changes.
     */
    @Override
    public final void onViewCreated() {
        super.onViewCreated();

        ((FavoriteViewModel) viewModel.getValue()).getFavorites().observe(getViewLifecycleOwner(),
                new FavoritesObserver(this));

        getAdapter().addLoadStateListener(new OnPagingChanged());
    }

    final class OnPagingChanged extends i_2 implements l_2 {

        @Override
        public final Object n(Object states) {
            r4_2.k((androidx.paging.CombinedLoadStates) states, "it");
            if (FavoritesFragment.this.getAdapter().getItemCount() == 0) {
                FavoritesFragment fragment = FavoritesFragment.this;
                String message = fragment.getString(R.string.no_favorites);
                r4_2.j(message, "getString(R.string.no_favorites)");
                fragment.showEmptyState(message, R.drawable.icon_no_fav);
            } else {
                FavoritesFragment.this.showContent();
            }

            return ff.l_2.a;
        }

        OnPagingChanged() {
            super(1);
        }
    }

    public static final class Companion {
    }

}
