/*
 * Forwards each drawer item click unchanged to the handler and returns its result, which tells the
 * drawer whether the click was consumed.
 */
package playerui;

import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

/** The channel drawer's item click listener; the handler does the work. */
public final class ClientListener implements Drawer.OnDrawerItemClickListener {
    public final PlayerMenuClickHandler handler;

    public ClientListener(PlayerMenuClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem<?> drawerItem) {
        return handler.onItemClick(view, position, drawerItem);
    }
}
