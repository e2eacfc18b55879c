package drawer

import android.app.Activity
import com.mikepenz.materialdrawer.Drawer

/** The main screen's drawer: the activity that shows it and the built drawer, which setItems fills. */
class DrawerMenu {
    var activity: Activity? = null
    var drawerView: Drawer? = null
}
