package le;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

/**
 * Stand-in: MaterialDrawer's DrawerBuilder under its shrunk name: p = translucent status bar, M =
 * the item click listener, a() = build(), d() = the drawer layout, m = the drawer's gravity.
 */
public final class e_2 extends DrawerBuilder {
    public boolean p = true;
    public Drawer.OnDrawerItemClickListener M;
    public int m;

    public e_2(Activity activity) {
        super(activity);
    }

    public d_2 a() {
        withTranslucentStatusBar(p);
        if (M != null) {
            withOnDrawerItemClickListener(M);
        }
        build();
        m = getMDrawerGravity$materialdrawer();
        return new d_2(this);
    }

    public DrawerLayout d() {
        return mDrawerLayout;
    }
}
