package app.obvonix.work

import androidx.lifecycle.LiveDataScope
import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel
import app.iptv.result.Result
import entity.FileList
import ads.config.FileData
import parser.ChannelParser
import java.io.File

/**
 * Emits a Loading state first, then one Success or Error. A missing file is reported before the
 * repository is touched.
 */
suspend inline fun LiveDataScope<Result<String>>.parseFile(
    f: FileData,
    viewModel: ObvoNixViewModel
) {
    val repository = viewModel.repository
    emit(Result.Loading("Parsing start..."))
    var fId = -1
    var exception: Exception? = null
    val file = File(f.path)
    if (!file.exists()) {
        emit(Result.Error(Exception("File not found")))
        return
    }
    try {
        val fileList = FileList.fromFile(file, f)
        val fId_ = repository.findFileId(f.url)
        // -1 means the file is not in the database yet
        if (fId_ == -1) {
            fId = repository.insertFile(fileList).toInt()
            // A non-positive id from insertFile counts as a failed insert.
            if (fId <= 0) {
                emit(Result.Error(Exception("Filed to insert file!")))
                return;
            }
            // parse file
            emit(Result.Loading("Parsing start..."))
            val channels = ChannelParser().parse(fId, File(f.path))
            emit(Result.Loading("Saving channels..."))
            val isertedChannels = repository.insertChannels(channels)
            // The new file is marked current only after its channels are saved.
            repository.updateCurrent(fId, 0L)
            emit(Result.Success("${isertedChannels.size} channels added successfully"))
            return
        } else if (f.version > fId_ || fId_ == 0) {
            val fId_ = viewModel.repository.getFileIdByUrl(f.url)
            val channels = ChannelParser().parse(fId, File(f.path))
            channels.forEach { it ->
                repository.updateChannel(it, fId_)
            }
            // A stored channel is deleted when no parsed name contains its name; matching is by
            // substring, not equality.
            val dbChannels = repository.getChannels(fId_)
            dbChannels.forEach{ it ->
                if (channels.firstOrNull{ _it -> _it.channelName.contains(it.channelName)} == null){
                    repository.deleteChannel(it.id)
                }
            }
            // Reloaded after the deletions so the insert pass compares against the pruned list.
            val dbChannels_ = repository.getChannels(fId_)

            channels.forEach { channel ->
                if(dbChannels_.firstOrNull{ it -> it.channelName.contains(channel.channelName)} == null){
                    channel.fileId =  fId_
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
    exception?.let {
        // Rollback if anything fails
        if (fId != -1)
            repository.deleteFile(fId)
        emit(Result.Error(it))
    }
}
