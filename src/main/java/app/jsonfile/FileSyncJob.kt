package app.jsonfile

import android.app.Activity
import ads.config.PreloadInfo
import app.iptv.result.FileRepository

class FileSyncJob(private val repository: FileRepository,
                  private val preloadInfo: PreloadInfo,
                  private val activity: Activity) {

    // Drops stored lists whose preload is no longer offered, then fetches every offered preload.
    suspend fun run() {
        val storedLists = repository.channelDao.getPreloadPlaylists()
        for (fileList in storedLists) {
            // Lists whose preloadId matches no offered preload are removed; when the removed list
            // was the current one, the first list becomes current.
            if (!preloadInfo.lists.any { fileList.idPreload == it.id }) {
                repository.deleteFile(fileList.id)
                if (fileList.current) repository.channelDao.setFirstFileCurrent()
            }
        }
        for (preload in preloadInfo.lists) {
            // Failures are swallowed inside, so one bad preload does not stop the rest.
            FileUtils.copyFile(preload, repository, activity)
        }
    }

}
