package player

import channel.data.ChannelDao

class PlayerRepository (private val dbDao: ChannelDao) {

    suspend fun getMenuItemsByCurrentFile(filename: String): List<pe.a_2<*>> {
        val mediaFile = d3.a_2.c
        return c3.a_2.f.let { c ->
            c3.a_2.a_3().let { builder ->
                dbDao.getAll().map {
                    oe.g_2().apply {
                        E(it.channelName.orEmpty())
                        // Flags the entry whose url equals the current filename; a null url never
                        // matches, since filename is non-null.
                        d = filename == it.streamUrl
                        b = it.streamUrl.orEmpty()
                        m = me.d_2(builder.a(it.channelName, mediaFile.a()))
                    }
                }
            }
        }
    }
}
