package app.jsonfile

import android.app.Activity
import ads.config.PreloadInfo
import app.iptv.result.FileRepository

class FileSyncJob(private val repository: FileRepository,
                  private val excludedEntries: PreloadInfo,
                  private val activity: Activity) {

    // Drops stored lists whose preload is no longer offered, then fetches every offered preload.
    suspend fun run() {
        val list = repository.channelDao.getPreloadPlaylists()
        for (fl in list) {
            // Lists whose preloadId matches no offered preload are removed; when the removed list
            // was the current one, the first list becomes current.
            if (!excludedEntries.lists.any { fl.idPreload == it.id }) {
                repository.deleteFile(fl.id)
                if (fl.current) repository.channelDao.setFirstFileCurrent()
            }
        }
        for (preload in excludedEntries.lists) {
            // Failures are swallowed inside, so one bad preload does not stop the rest.
            FileUtils.copyFile(preload, repository, activity)
        }
    }

}
