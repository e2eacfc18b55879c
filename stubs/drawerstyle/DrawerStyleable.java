package drawerstyle;

/** Stand-in: MaterialDrawer's R.styleable.MaterialDrawer under an invented name (index 6 is material_drawer_legacy_style). */
public final class DrawerStyleable {
    public static final int[] SLIDER_VIEW = com.mikepenz.materialdrawer.R.styleable.MaterialDrawer;
}
