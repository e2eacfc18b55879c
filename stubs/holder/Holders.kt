package holder

import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.holder.StringHolder

/** Stand-in: MaterialDrawer's StringHolder under another name. */
typealias TextValue = StringHolder

/** Stand-in: MaterialDrawer's BadgeStyle (badge colour, pressed colour) under another name. */
typealias ColorPair = BadgeStyle

/** Stand-in: MaterialDrawer's ColorHolder under another name: color = colorInt. */
class ColorValue : ColorHolder() {
    var color: Int
        get() = colorInt
        set(value) {
            colorInt = value
        }
}
