package oe

import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

/**
 * Stand-in: MaterialDrawer's PrimaryDrawerItem under its shrunk name: E = withName, d = isSelected,
 * b = the tag (the channel's URL), m = the icon.
 */
class g_2 : PrimaryDrawerItem(), pe.a_2<AbstractBadgeableDrawerItem.ViewHolder> {
    fun E(name: String): PrimaryDrawerItem = withName(name)

    var d: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    var b: String
        get() = tag as String? ?: ""
        set(value) {
            tag = value
        }

    var m: me.d_2?
        get() = icon as me.d_2?
        set(value) {
            icon = value
        }
}
