/*
 * Parses a playlist file into channels and stores it through the view model's repository, emitting
 * progress, success or error as Result values into a LiveData scope. A stored version of -1
 * inserts the file and its channels and marks it current. A higher incoming version, or a stored
 * version of 0, syncs channels with the existing rows. Otherwise nothing is written.
 */
package app.obvonix.work

import androidx.lifecycle.LiveDataScope
import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel
import app.iptv.result.Result
import entity.FileList
import ads.config.FileData
import parser.ChannelParser
import java.io.File

suspend inline fun LiveDataScope<Result<String>>.parseFile(
    fileData: FileData,
    viewModel: ObvoNixViewModel
) {
    val repository = viewModel.repository
    emit(Result.Loading("Parsing start..."))
    // Stays -1 unless a new file row is inserted, so the rollback below only removes a row this
    // call created.
    var fileId = -1
    var exception: Exception? = null
    val file = File(fileData.path)
    if (!file.exists()) {
        emit(Result.Error(Exception("File not found")))
        return
    }
    try {
        val fileList = FileList.fromFile(file, fileData)
        val storedVersion = repository.findFileVersion(fileData.url)
        // -1 means the file is not in the database yet
        if (storedVersion == -1) {
            fileId = repository.insertFile(fileList).toInt()
            // A non-positive id is taken as a failed insert, and the method returns before
            // parsing.
            if (fileId <= 0) {
                emit(Result.Error(Exception("Filed to insert file!")))
                return;
            }
            // parse file
            emit(Result.Loading("Parsing start..."))
            val channels = ChannelParser().parse(fileId, File(fileData.path))
            emit(Result.Loading("Saving channels..."))
            val insertedChannels = repository.insertChannels(channels)
            repository.updateCurrent(fileId, 0L)
            emit(Result.Success("${insertedChannels.size} channels added successfully"))
            return
        } else if (fileData.version > storedVersion || storedVersion == 0) {
            val existingId = viewModel.repository.getFileIdByUrl(fileData.url)
            val channels = ChannelParser().parse(fileId, File(fileData.path))
            channels.forEach { it ->
                repository.updateChannel(it, existingId)
            }
            val dbChannels = repository.getChannels(existingId)
            dbChannels.forEach{ it ->
                if (channels.firstOrNull{ parsed -> parsed.channelName.contains(it.channelName)} == null){
                    repository.deleteChannel(it.id)
                }
            }
            val remainingChannels = repository.getChannels(existingId)

            // A parsed channel is inserted under the existing file id when no remaining stored
            // name contains its name.
            channels.forEach { channel ->
                if(remainingChannels.firstOrNull{ it -> it.channelName.contains(channel.channelName)} == null){
                    channel.fileId =  existingId
                    repository.insertChannel(channel)
                }
            }
            emit(Result.Success("File Updated"))
        } else {
            emit(Result.Success("File already exists"))
        }
    } catch (e: Exception) {
        exception = e

    }
    // The exception is held outside the catch, so the rollback and error emit run after it.
    exception?.let {
        // Rollback if anything fails
        if (fileId != -1)
            repository.deleteFile(fileId)
        emit(Result.Error(it))
    }
}
