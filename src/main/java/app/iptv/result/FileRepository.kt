package app.iptv.result

import channel.data.ChannelDao
import entity.Channel
import entity.FileList
import kotlinx.coroutines.delay

/**
 * The playlists and their channels, as the screens and the import jobs use them. Calls that take
 * a delay wait that many milliseconds first (so the caller's screen can settle).
 */
class FileRepository(@JvmField val channelDao: ChannelDao) {

    /** Makes this file the only current one. */
    suspend fun updateCurrent(id: Int, delay: Long) {
        delay(delay)
        channelDao.setCurrent(id)
    }

    suspend fun deleteFile(id: Int) = channelDao.deleteFile(id)

    suspend fun deleteChannel(id: Int) = channelDao.delete(id)

    /** The stored version of the file with this url, or -1 when there is none. */
    suspend fun findFileVersion(url: String): Int = channelDao.findByUrl(url)?.version ?: -1

    suspend fun getFileIdByUrl(url: String): Int = channelDao.getFileIdByUrl(url) ?: -1

    suspend fun insertFile(fileList: FileList): Long = channelDao.insertList(fileList)

    suspend fun insertChannels(channels: List<Channel>): List<Long> = channelDao.insertAll(channels)

    suspend fun insertChannel(channel: Channel): Long = channelDao.insert(channel)

    /** Gives the file's channels that share the channel's name or stream url its name, url and logo. */
    suspend fun updateChannel(channel: Channel, fileId: Int) =
        channelDao.updateChannelFields(channel.channelName, channel.streamUrl, channel.logoUrl, fileId)

    suspend fun getChannels(fileId: Int): List<Channel> = channelDao.getByListId(fileId)
}
