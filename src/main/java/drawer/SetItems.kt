package drawer

import app.support.CommonUtils
import com.valnoren.tvonline.R
import compat.ContextHelper
import element.DrawerElement
import entity.FileListItem
import holder.ColorPair
import holder.ColorValue
import holder.TextValue
import items.DrawerItem
import kotlinx.coroutines.Dispatchers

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
                icon = fileItem.info.icon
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
                icon = fileItem.info.icon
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

    CommonUtils.withContextSafe(Dispatchers.Main) {
        // drawerView must already be set, or this throws on the main thread.
        val view = drawerView!!
        // with no item list present, refresh the badge count instead of clearing
        view.items?.clear() ?: run {
            val badge = view.config.badge
            // A missing counter resets the badge display to 0.
            badge.display.setCount(badge.counter?.valueAt(badge.position) ?: 0)
        }
        // New elements are appended in input order after the clear above.
        drawerView!!.addItems(*elements.toTypedArray())
    }
}
