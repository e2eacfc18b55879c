package player

import com.valnoren.tvonline.ui.player.PlayerActivity

/** The activity component's injection of PlayerActivity; playerui.BaseActivity calls it once. */
interface PlayerActivityInjector {
    fun injectPlayerActivity(activity: PlayerActivity)
}
