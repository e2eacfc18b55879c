/*
 * Deletes the selected files through the view model's repository and reports each stage to the
 * LiveData scope: Loading first, then Success with a count, or Error. DeleteFilesCoroutine runs
 * the same work as a suspend block on the scope it receives.
 */
package app.obvonix.work

import androidx.lifecycle.LiveDataScope
import app.iptv.result.Result
import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel
import kotlin.coroutines.Continuation

suspend fun LiveDataScope<Result<*>>.deleteFilesByIds(
    selectedIds: Set<Int>,
    viewModel: ObvoNixViewModel
) {
    try {
        emit(Result.Loading<Any>("Delete files ..."))
        // An empty selection ends as Success without any repository call.
        if (selectedIds.isEmpty()) {
            emit(Result.Success("No files selected!"))
            return
        }

        // Deletions run one id at a time; a throw skips the remaining ids and emits Error.
        selectedIds.forEach { id ->
            viewModel.repository.deleteFile(id)
        }

        // Send success message
        emit(Result.Success("${selectedIds.size} files deleted successfully"))
    } catch (e: Exception) {
        // Handle any exceptions during deletion
        emit(Result.Error<Any>(e))
    }
}

/** The deletion as the liveData block that DeleteListsClickListener builds. */
class DeleteFilesCoroutine(
    private val selectedIds: Set<Int>,
    private val viewModel: ObvoNixViewModel,
    completion: Continuation<*>?,
) : suspend (LiveDataScope<Result<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<*>>) = scope.deleteFilesByIds(selectedIds, viewModel)
}
