package element

/** Stand-in: MaterialDrawer's IDrawerItem under another name. */
typealias DrawerElement<VH> = com.mikepenz.materialdrawer.model.interfaces.IDrawerItem<VH>
