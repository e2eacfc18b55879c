/*
 * Emits a loading result, then a success wrapping the menu items, and turns any exception into an
 * error result. Consumers therefore always see loading first.
 */
package player

import androidx.lifecycle.LiveDataScope
import com.valnoren.tvonline.ui.player.PlayerViewModel
import app.iptv.result.Result

class GetMenuItemsCoroutine(private val action: String?,
                            private val viewModel: PlayerViewModel,
                            private val videoUrl: String) : suspend (LiveDataScope<Result<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<Any?>>) {
        scope.emit(Result.Loading("Loading..."))
        try {
            // Only the channel action asks the player source for items built from the current url.
            // Any other action, including null, yields an empty list.
            scope.emit(
                when (action) {
                    "player.action.iptv.channel" -> viewModel.playerSource
                        .getMenuItemsByCurrentFile(videoUrl)
                    else -> listOf()
                }.let {
                    Result.Success(it)
                }
            )
        } catch (e: Exception) {
            scope.emit(Result.Error(e))
        }
    }
}
