package drawer

import androidx.viewpager.widget.ViewPager
import com.luseen.spacenavigation.SpaceOnClickListener
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.valnoren.tvonline.ui.main.MainActivity

/**
 * The bottom navigation: an item shows its page; the centre button opens the playlists screen
 * through the main screen's "add_file" action.
 */
class SpaceClickListener(private val activity: MainActivity, private val pager: ViewPager) : SpaceOnClickListener {
    override fun onCentreButtonClick() {
        activity.onItemClick(null, -1, PrimaryDrawerItem().apply { tag = "add_file" })
    }

    override fun onItemClick(itemIndex: Int, itemName: String) {
        pager.currentItem = itemIndex
    }

    override fun onItemReselected(itemIndex: Int, itemName: String) {
    }
}
