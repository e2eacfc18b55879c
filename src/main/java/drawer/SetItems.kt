/*
 * Turns playlist file entries into drawer items and swaps them into the drawer. It builds items on
 * the caller's dispatcher and only touches the drawer on the main thread.
 */
package drawer

import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.valnoren.tvonline.R
import compat.ContextHelper
import entity.FileListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DrawerMenu.setItems(items: List<FileListItem>) {
    val elements = ArrayList<IDrawerItem<*>>()

    // Each entry gets the same icon, a channel-count badge and its file id as identifier.
    // Preloaded files get no description. Other files get the localized "added on" text followed
    // by insertedOn, and they also get a description color.
    items.forEach { fileItem ->
        var item: PrimaryDrawerItem? = null
        // Inside the apply blocks this local shadows the item's own badgeStyle, so it is copied
        // onto the item at the end.
        var badgeStyle: BadgeStyle? = null
        if (fileItem.file.preload) {
            item = PrimaryDrawerItem().apply {
                withName(fileItem.file.title)
                icon = ImageHolder(R.drawable.ic_channel_list)
                badge = StringHolder(fileItem.channelCount.toString())
                identifier = fileItem.file.id.toLong()

                // Each color is set only when activity is non-null; otherwise that color is left
                // unset on the item.
                activity?.let {
                    selectedTextColor = ColorHolder().apply {
                        colorInt = ContextHelper.getColor(it, R.color.menu_list_selected_text_color)
                    }
                }

                activity?.let {
                    selectedColor = ColorHolder().apply {
                        colorInt = ContextHelper.getColor(it, R.color.menu_list_selected_color)
                    }
                }

                activity?.let {
                    textColor = ColorHolder().apply {
                        colorInt = ContextHelper.getColor(it, R.color.menu_list_text_color)
                    }
                }

                activity?.let {
                    badgeStyle = BadgeStyle(
                        ContextHelper.getColor(it, R.color.menu_list_badge_color),
                        ContextHelper.getColor(it, R.color.menu_list_badge_color),
                    )
                }
            }
        } else {
            // If activity is null, orEmpty drops the label and the description holds only a space
            // and the date.
            item = PrimaryDrawerItem().apply {
                withName(fileItem.file.title)
                description = StringHolder(
                    "${activity?.getString(R.string.added_on_menu_text).orEmpty()}" +
                        " ${fileItem.file.insertedOn}",
                )
                icon = ImageHolder(R.drawable.ic_channel_list)
                badge = StringHolder(fileItem.channelCount.toString())
                identifier = fileItem.file.id.toLong()

                activity?.let {
                    selectedTextColor = ColorHolder().apply {
                        colorInt = ContextHelper.getColor(it, R.color.menu_list_selected_text_color)
                    }
                }

                activity?.let {
                    selectedColor = ColorHolder().apply {
                        colorInt = ContextHelper.getColor(it, R.color.menu_list_selected_color)
                    }
                }

                activity?.let {
                    descriptionTextColor = ColorHolder().apply {
                        colorInt = ContextHelper.getColor(it, R.color.menu_list_text_color)
                    }
                }

                activity?.let {
                    textColor = ColorHolder().apply {
                        colorInt = ContextHelper.getColor(it, R.color.menu_list_text_color)
                    }
                }

                activity?.let {
                    badgeStyle = BadgeStyle(
                        ContextHelper.getColor(it, R.color.menu_list_badge_color),
                        ContextHelper.getColor(it, R.color.menu_list_badge_color),
                    )
                }
            }
        }

        // Neither branch sets a tag, which is what lets the next call find and remove these items
        // as untagged.
        item.let {
            it.badgeStyle = badgeStyle
            elements.add(it)
        }
    }

    // Changes to the drawer view run on the main thread. The item list was built before this
    // switch.
    withContext(Dispatchers.Main) {
        val view = drawerView!!
        // The playlist items of the last call (they carry no tag) go; the action items stay.
        view.removeItems(*view.drawerItems.filter { it.tag == null }.map { it.identifier }.toLongArray())
        // drawerView must be non-null here; otherwise this throws.
        drawerView!!.addItems(*elements.toTypedArray())
    }
}
