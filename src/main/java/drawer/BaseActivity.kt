package drawer

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.channels.BaseLayoutActivity
import com.valnoren.tvonline.ui.main.MainActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hilt.GeneratedComponentManager
import viewmodels.DefaultViewModelFactories

/**
 * Base of MainActivity: sets the layout of getLayoutResId() and injects the activity once, when
 * its context is ready; its view models come from the component.
 */
abstract class BaseActivity : BaseLayoutActivity(), GeneratedComponentManager {
    val componentManager = ActivityComponentManager(this)
    var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivityInjector).injectMainActivity(this as MainActivity)
            }
        }
    }

    /** The SDK's findViewById, whose result Kotlin takes as non-null (android-all marks it nullable). */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
