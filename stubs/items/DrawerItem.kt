package items

import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

/**
 * Stand-in: MaterialDrawer's PrimaryDrawerItem under another name: setTitle = the name, id = the
 * identifier, selectedBackgroundColor = selectedColor, descriptionColor = descriptionTextColor,
 * badgeColors = badgeStyle.
 */
class DrawerItem : PrimaryDrawerItem() {
    fun setTitle(title: String) {
        name = StringHolder(title)
    }

    var id: Int
        get() = identifier.toInt()
        set(value) {
            identifier = value.toLong()
        }

    var selectedBackgroundColor: ColorHolder?
        get() = selectedColor
        set(value) {
            selectedColor = value
        }

    var descriptionColor: ColorHolder?
        get() = descriptionTextColor
        set(value) {
            descriptionTextColor = value
        }

    var badgeColors: BadgeStyle?
        get() = badgeStyle
        set(value) {
            badgeStyle = value
        }
}
