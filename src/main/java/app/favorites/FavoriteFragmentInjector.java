package app.favorites;

/**
 * The fragment component's injection of FavoritesFragment; HiltFragment calls it once.
 */
public interface FavoriteFragmentInjector {
    void injectFavoriteFragment();
}
