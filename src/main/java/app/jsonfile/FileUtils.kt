/*
 * Downloads offered preload playlists into the app's external files directory and stores or
 * refreshes their channels through FileRepository. copyFile downloads a file, wraps it in FileData
 * and passes it to parseFile, which chooses between inserting a new list and updating an existing
 * one by the stored version for the URL. In both functions, failures are swallowed, but
 * cancellation is rethrown.
 */
package app.jsonfile

import android.app.Activity
import app.addfile.AddFile
import entity.FileList
import ads.config.FileData
import ads.config.FilePreload
import parser.ChannelParser as FileParser
import app.iptv.result.FileRepository
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

object FileUtils {

    var running = false
    var loaded = false
    var currentActivity: Activity? = null

    suspend fun parseFile(fileData: FileData, name: String, repo: FileRepository) {
        val file = File(fileData.path)
        if (!file.exists()) return
        // Id of a newly inserted list; removed again if anything below fails
        var listId = -1
        try {
            val fileList = FileList.fromFile(file, fileData)
            fileList.path = name
            // A stored version of -1 means no list is stored for this URL, so it is inserted.
            // Otherwise it is updated only when the incoming version is newer or the stored
            // version is 0: stored 3 with incoming 4 updates, incoming 3 does nothing.
            val storedVersion = repo.findFileVersion(fileData.url)
            if (storedVersion == -1) {
                listId = repo.insertFile(fileList).toInt()
                // A non-positive id is treated as a failed insert, so nothing is parsed.
                if (listId <= 0) return
                val channels = FileParser().parse(listId, File(fileData.path))
                repo.insertChannels(channels)
                repo.updateCurrent(listId, 0L)
            } else if (fileData.version > storedVersion || storedVersion == 0) {
                val existingId = repo.getFileIdByUrl(fileData.url)
                val channels = FileParser().parse(listId, File(fileData.path))
                for (channel in channels) {
                    repo.updateChannel(channel, existingId)
                }
                val stored = repo.getChannels(existingId)
                // Stored channels whose stream URL, compared case-sensitively, is absent from the
                // new parse are deleted.
                for (old in stored) {
                    if (!channels.any { it.streamUrl.equals(old.streamUrl, ignoreCase = false) }) {
                        repo.deleteChannel(old.id)
                    }
                }
                // The channels are read again after the deletions, so only parsed channels with no
                // stored match are inserted.
                val current = repo.getChannels(existingId)
                for (channel in channels) {
                    if (current.none { it.streamUrl.equals(channel.streamUrl, ignoreCase = false) }) {
                        channel.fileId = existingId
                        repo.insertChannel(channel)
                    }
                }
            }
        } catch (e: Exception) {
            if (listId != -1) {
                repo.deleteFile(listId)
            }
            // Cancellation is rethrown after the partial list is removed; any other error ends the
            // call quietly.
            if (e is CancellationException) throw e
        }
    }

    suspend fun copyFile(preload: FilePreload, repo: FileRepository, activity: Activity) {
        try {
            val dir = activity.getExternalFilesDir(null)
            val dirPath = dir?.path.toString()
            val path = AddFile.downloadFile(preload.url, dirPath)
            val data = FileData(path, preload.url, preload.version, true, preload.id)
            parseFile(data, preload.name, repo)
        } catch (e: Exception) {
            // A failed download or parse is skipped; a cancellation reaches the caller
            if (e is CancellationException) throw e
        }
    }
}
