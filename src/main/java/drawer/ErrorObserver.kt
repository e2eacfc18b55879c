package drawer

import android.widget.Toast
import androidx.lifecycle.Observer
import com.valnoren.tvonline.R
import com.valnoren.tvonline.ui.main.MainActivity

/** Tells that making a playlist current failed and ends the loading state. */
class ErrorObserver(private val activity: MainActivity) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        Toast.makeText(activity, R.string.error_select_list, Toast.LENGTH_LONG).show()
        activity.setLoading(false)
    }
}
