package drawer

import com.valnoren.tvonline.ui.main.MainActivity

/** The activity component's injection of MainActivity; drawer.BaseActivity calls it once. */
interface MainActivityInjector {
    fun injectMainActivity(activity: MainActivity)
}
