package drawer

import androidx.viewpager.widget.ViewPager
import com.luseen.spacenavigation.SpaceNavigationView

/** Marks the page that the pager shows as the bottom navigation's current item. */
class PagerSync(private val nav: SpaceNavigationView) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        nav.changeCurrentItem(position)
    }
}
