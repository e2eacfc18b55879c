package app.addfile

import androidx.lifecycle.LiveDataScope
import app.iptv.result.Result

suspend fun LiveDataScope<Result<String>>.downloadFileViewModel(
    url: String,
    savePath: String?,
) {
    emit(Result.Loading("Downloading..."))
    // Any exception becomes Result.Error instead of reaching the observer.
    try {
        val file = AddFile.downloadFile(url, savePath ?: "")
        emit(Result.Success(file))
    } catch (e: Exception) {
        emit(Result.Error(e))
    }
}
