package player

import channel.data.ChannelDao
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class PlayerRepository (private val dbDao: ChannelDao) {

    suspend fun getMenuItemsByCurrentFile(filename: String): List<IDrawerItem<*>> {
        val mediaFile = d3.a_2.c
        return c3.a_2.f.let { c ->
            c3.a_2.a_3().let { builder ->
                dbDao.getAll().map {
                    PrimaryDrawerItem().apply {
                        withName(it.channelName.orEmpty())
                        // Flags the entry whose url equals the current filename; a null url never
                        // matches, since filename is non-null.
                        isSelected = filename == it.streamUrl
                        tag = it.streamUrl.orEmpty()
                        icon = ImageHolder(builder.a(it.channelName, mediaFile.a()))
                    }
                }
            }
        }
    }
}
