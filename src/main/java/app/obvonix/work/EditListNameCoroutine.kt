/*
 * Renames a list by running a RenameFileAction on the IO dispatcher. EditListNameCoroutine wraps
 * this as a suspend block and ignores the scope it gets.
 */
package app.obvonix.work

import app.iptv.result.RenameFileAction
import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun editListName(viewModel: ObvoNixViewModel, id: Int, newName: String) {
    // RenameFileAction is the block argument here, so it runs on IO and the caller suspends until
    // it returns.
    withContext(
        Dispatchers.IO, RenameFileAction(1000L, viewModel.repository, id, newName)
    )
}

/** The rename as the coroutine block that RenameListClickListener launches. */
class EditListNameCoroutine(
    private val viewModel: ObvoNixViewModel,
    private val id: Int,
    private val newName: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editListName(viewModel, id, newName)
}
