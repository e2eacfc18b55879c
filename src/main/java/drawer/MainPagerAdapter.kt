package drawer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.favorites.FavoritesFragment
import app.ui.home.HomeFragment

/** The main screen's pages: Home (the current playlist's channels), then Favourites. */
class MainPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) HomeFragment() else FavoritesFragment()
}
