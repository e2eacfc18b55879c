/*
 * Turns every stored channel into a primary drawer item. Each item is named after its channel,
 * tagged with its stream url, selected when that url matches the playing video, and given a round
 * text icon coloured from the material palette.
 */
package player

import channel.data.ChannelDao
import colors.ColorGenerator
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import drawables.TextDrawable

class PlayerRepository (private val dbDao: ChannelDao) {

    suspend fun getMenuItemsByCurrentFile(videoUrl: String): List<IDrawerItem<*>> {
        val colorGenerator = ColorGenerator.MATERIAL
        return TextDrawable.Companion.let { c ->
            TextDrawable.builder().let { builder ->
                dbDao.getAll().map {
                    PrimaryDrawerItem().apply {
                        // A null channel name becomes an empty label, but the icon builder
                        // receives the raw name.
                        withName(it.channelName.orEmpty())
                        // Flags the entry whose url equals the playing video's url; a null url never
                        // matches, since videoUrl is non-null.
                        isSelected = videoUrl == it.streamUrl
                        tag = it.streamUrl.orEmpty()
                        icon = ImageHolder(builder.buildRound(it.channelName, colorGenerator.getRandomColor()))
                    }
                }
            }
        }
    }
}
