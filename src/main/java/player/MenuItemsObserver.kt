/*
 * Observes menu-list results and, on success, appends the drawer items to the player activity's
 * menu.
 */
package player

import androidx.lifecycle.Observer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.valnoren.tvonline.ui.player.PlayerActivity
import app.iptv.result.Result

class MenuItemsObserver (private val activity: PlayerActivity) : Observer<Result<*>?>{
    /**
     * On success the data must be a list of drawer items, because the cast is unchecked. When a
     * menu holder exists, its menu must be non-null for the !! to pass.
     */
    override fun onChanged(result: Result<*>?) {
        when (result) {
            is Result.Loading -> {
            }
            is Result.Error -> {
            }
            is Result.Success -> {
                // With no menu holder the list is dropped; loading, error and null results change
                // nothing here.
                activity.menuHolder?.let { holder ->
                    @Suppress("UNCHECKED_CAST")
                    holder.menu!!.addItems(*(result.data as List<IDrawerItem<*>>).toTypedArray())
                }
            }
            null -> {
            }
        }
    }
}
