package drawer

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.valnoren.tvonline.ui.main.MainActivity
import entity.FileListItem
import kotlinx.coroutines.launch

/**
 * Puts the playlists into the drawer and ends the loading state. kind is the shrinker's id of the
 * merged observer class; 0, the only one used, is this one.
 */
class DrawerStateObserver(private val activity: MainActivity, kind: Int) : Observer<List<FileListItem>> {
    override fun onChanged(value: List<FileListItem>) {
        activity.lifecycleScope.launch {
            activity.drawerMenu.setItems(value)
            activity.setLoading(false)
        }
    }
}
