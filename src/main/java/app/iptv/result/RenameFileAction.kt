package app.iptv.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Renames a playlist file after the given delay in milliseconds; run as a coroutine block. */
class RenameFileAction(
    private val delay: Long,
    private val repository: FileRepository,
    private val id: Int,
    private val title: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delay)
        repository.channelDao.updateTitle(id, title)
    }
}
