package me

import android.graphics.drawable.Drawable
import com.mikepenz.materialdrawer.holder.ImageHolder

/** Stand-in: MaterialDrawer's ImageHolder under its shrunk name. */
class d_2(drawable: Drawable) : ImageHolder(drawable)
