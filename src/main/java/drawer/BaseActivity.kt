package drawer

import android.view.View
import app.inject.InjectedActivity
import com.valnoren.tvonline.ui.main.MainActivity

/**
 * Base of MainActivity: sets the layout of getLayoutResId() and injects the activity once, when
 * its context is ready; its view models come from the component.
 */
abstract class BaseActivity : InjectedActivity() {
    override fun inject(component: Any) = (component as MainActivityInjector).injectMainActivity(this as MainActivity)

    /** The SDK's findViewById, whose result Kotlin takes as non-null (android-all marks it nullable). */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!
}
