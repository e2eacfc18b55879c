package le

import com.mikepenz.materialdrawer.Drawer

/** Stand-in: MaterialDrawer's Drawer under its shrunk name: e = its builder, a = addItems. */
class d_2(@JvmField val e: e_2) : Drawer(e) {
    fun a(vararg items: pe.a_2<*>) = addItems(*items)
}
