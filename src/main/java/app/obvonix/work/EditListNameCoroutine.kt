package app.obvonix.work

import app.iptv.result.RenameFileAction
import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun editListName(viewModel: ObvoNixViewModel, id: Int, newName: String) {
    // The rename runs on the IO dispatcher, and the caller suspends until it finishes.
    withContext(
        Dispatchers.IO, RenameFileAction(1000L, viewModel.repository, id, newName)
    )
}
