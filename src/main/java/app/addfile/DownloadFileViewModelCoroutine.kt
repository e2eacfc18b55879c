/*
 * Runs the download as a LiveData builder block that first emits a loading state, then emits the
 * saved path or the caught error.
 */
package app.addfile

import androidx.lifecycle.LiveDataScope
import app.iptv.result.Result
import kotlin.coroutines.Continuation

suspend fun LiveDataScope<Result<String>>.downloadFileViewModel(
    url: String,
    savePath: String?,
) {
    emit(Result.Loading("Downloading..."))
    try {
        // A null save path is passed on as an empty directory string.
        val file = AddFile.downloadFile(url, savePath ?: "")
        emit(Result.Success(file))
    } catch (e: Exception) {
        emit(Result.Error(e))
    }
}

/** The download as the liveData block that DownloadClickListener builds. */
class DownloadFileViewModelCoroutine(
    private val url: String,
    private val savePath: String?,
    completion: Continuation<*>?,
) : suspend (LiveDataScope<Result<String>>) -> Unit {
    /**
     * Invoking the block delegates to the extension function with the stored url and path.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<String>>) = scope.downloadFileViewModel(url, savePath)
}
