package drawer

import com.mikepenz.materialdrawer.holder.ImageHolder
import com.valnoren.tvonline.R
import compat.ContextHelper
import element.DrawerElement
import entity.FileListItem
import holder.ColorPair
import holder.ColorValue
import holder.TextValue
import items.DrawerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Elements are built in the caller's context. Only the drawer view update runs on the main
 * dispatcher.
 */
suspend fun DrawerMenu.setItems(items: List<FileListItem>) {
    val elements = ArrayList<DrawerElement<*>>()

    items.forEach { fileItem ->
        var item: DrawerItem? = null
        // Inside the apply blocks this local shadows the item's own badgeColors, so it is copied
        // onto the item at the end.
        var badgeColors: ColorPair? = null
        // Special entries get no description line. All others carry a prefixed subtitle.
        if (fileItem.file.preload) {
            item = DrawerItem().apply {
                setTitle(fileItem.file.title)
                icon = ImageHolder(R.drawable.ic_channel_list)
                // The count is always shown as text, so zero appears as "0".
                badge = TextValue(fileItem.channelCount.toString())
                id = fileItem.file.id

                // When activity is null, each color assignment is skipped and the item keeps its
                // default colors.
                activity?.let {
                    selectedTextColor = ColorValue().apply {
                        color = ContextHelper.getColor2(it, R.color.menu_list_selected_text_color)
                    }
                }

                activity?.let {
                    selectedBackgroundColor = ColorValue().apply {
                        color = ContextHelper.getColor2(it, R.color.menu_list_selected_color)
                    }
                }

                activity?.let {
                    textColor = ColorValue().apply {
                        color = ContextHelper.getColor2(it, R.color.menu_list_text_color)
                    }
                }

                activity?.let {
                    // Both halves of the pair use the same color resource.
                    badgeColors = ColorPair(
                        ContextHelper.getColor2(it, R.color.menu_list_badge_color),
                        ContextHelper.getColor2(it, R.color.menu_list_badge_color),
                    )
                }
            }
        } else {
            item = DrawerItem().apply {
                setTitle(fileItem.file.title)
                // With no activity the prefix is empty, so the text becomes " " followed by the
                // subtitle.
                description = TextValue(
                    "${activity?.getString(R.string.added_on_menu_text).orEmpty()}" +
                        " ${fileItem.file.insertedOn}",
                )
                icon = ImageHolder(R.drawable.ic_channel_list)
                badge = TextValue(fileItem.channelCount.toString())
                id = fileItem.file.id

                activity?.let {
                    selectedTextColor = ColorValue().apply {
                        color = ContextHelper.getColor2(it, R.color.menu_list_selected_text_color)
                    }
                }

                activity?.let {
                    selectedBackgroundColor = ColorValue().apply {
                        color = ContextHelper.getColor2(it, R.color.menu_list_selected_color)
                    }
                }

                activity?.let {
                    descriptionColor = ColorValue().apply {
                        color = ContextHelper.getColor2(it, R.color.menu_list_text_color)
                    }
                }

                activity?.let {
                    textColor = ColorValue().apply {
                        color = ContextHelper.getColor2(it, R.color.menu_list_text_color)
                    }
                }

                activity?.let {
                    badgeColors = ColorPair(
                        ContextHelper.getColor2(it, R.color.menu_list_badge_color),
                        ContextHelper.getColor2(it, R.color.menu_list_badge_color),
                    )
                }
            }
        }

        item.let {
            it.badgeColors = badgeColors
            elements.add(it)
        }
    }

    withContext(Dispatchers.Main) {
        // drawerView must already be set, or this throws on the main thread.
        val view = drawerView!!
        // The playlist items of the last call (they carry no tag) go; the action items stay.
        view.removeItems(*view.drawerItems.filter { it.tag == null }.map { it.identifier }.toLongArray())
        // New elements are appended in input order after the clear above.
        drawerView!!.addItems(*elements.toTypedArray())
    }
}
