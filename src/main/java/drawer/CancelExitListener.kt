package drawer

import android.view.View

/** The exit confirmation's Cancel button: hides the confirmation. */
class CancelExitListener(private val confirmExitLayout: View) : View.OnClickListener {
    override fun onClick(view: View) {
        confirmExitLayout.visibility = View.GONE
    }
}
