package drawer

import android.app.Activity
import android.view.View

/** The exit confirmation's Exit button: closes the main screen. */
class ExitButtonListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
