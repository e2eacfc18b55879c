package browse

import androidx.lifecycle.viewModelScope
import app.channels.ChannelViewModel
import app.iptv.result.FileRepository
import entity.Channel
import kotlinx.coroutines.launch

/**
 * The channel lists' view model: search and order (ChannelViewModel), the group tags and the
 * favourite flag.
 */
open class BrowseViewModel(private val repository: FileRepository) : ChannelViewModel() {

    /** Narrows the list to one group (the query matches group titles too); "" shows every channel. */
    fun selectTag(tag: String) = setQuery(tag)

    /** Stores the channel's new favourite flag. */
    fun setFavorite(channel: Channel, favorite: Boolean) {
        channel.favorite = favorite
        viewModelScope.launch { repository.channelDao.update(channel) }
    }
}
