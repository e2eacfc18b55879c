/*
 * Asks the model's repository to make the given position current.
 */
package drawer

import com.valnoren.tvonline.ui.main.MainViewModel

suspend fun setCurrentFile(model: MainViewModel, position: Int) {
    model.repository.updateCurrent(position, 1000L)
}
