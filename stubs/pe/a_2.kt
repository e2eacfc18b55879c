package pe

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/** Stand-in: MaterialDrawer's IDrawerItem under its shrunk name. */
interface a_2<VH : RecyclerView.ViewHolder> : IDrawerItem<VH>
