/*
 * Marks the given file as current through the repository, passing 0L.
 */
package app.obvonix.work

import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel

suspend inline fun setCurrentFile(
    viewModel: ObvoNixViewModel,
    fileId: Int
) {
    viewModel.repository.updateCurrent(fileId, 0L)
}
