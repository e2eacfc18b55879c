package parser

import android.util.Xml
import entity.Channel
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.IOException

/**
 * Reads a playlist file into channels of the given file id: XSPF when the name ends in .xspf,
 * else M3U/M3U8 (each #EXTINF line, with its duration, attributes and the name after the comma,
 * followed by the stream line: a URI with a scheme, or a path). A text with no stream line and no
 * #EXTM3U header is no playlist and is refused with an IOException.
 */
class ChannelParser {

    fun parse(fileId: Int, file: File): List<Channel> =
        if (file.name.endsWith(".xspf", ignoreCase = true)) parseXspf(fileId, file) else parseM3u(fileId, file)

    private fun parseM3u(fileId: Int, file: File): List<Channel> {
        val channels = ArrayList<Channel>()
        var channel: Channel? = null
        var header = false
        file.forEachLine { raw ->
            val line = raw.trim()
            if (line.startsWith("#EXTM3U", ignoreCase = true)) {
                header = true
            } else if (line.startsWith("#EXTINF:", ignoreCase = true)) {
                val info = line.substring(8)
                val comma = nameComma(info)
                val head = if (comma < 0) info else info.substring(0, comma)
                val attributes = ATTRIBUTE.findAll(head).associate { it.groupValues[1].lowercase() to it.groupValues[2] }
                channel = Channel(0, fileId, false).apply {
                    duration = head.substringBefore(' ').toIntOrNull() ?: -1
                    channelName = if (comma < 0) "" else info.substring(comma + 1).trim()
                    logoUrl = attributes["tvg-logo"]
                    groupTitle = attributes["group-title"]
                }
            } else if (STREAM.matches(line)) {
                channels.add((channel ?: Channel(0, fileId, false).apply { channelName = line }).apply { streamUrl = line })
                channel = null
            }
        }
        if (channels.isEmpty() && !header) throw IOException("Not an M3U or XSPF playlist")
        return channels
    }

    /** The comma that ends the attributes: the first one outside double quotes. */
    private fun nameComma(info: String): Int {
        var quoted = false
        info.forEachIndexed { index, c ->
            if (c == '"') quoted = !quoted else if (c == ',' && !quoted) return index
        }
        return -1
    }

    private fun parseXspf(fileId: Int, file: File): List<Channel> {
        val channels = ArrayList<Channel>()
        file.inputStream().use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, null)
            var channel: Channel? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "track" -> channel = Channel(0, fileId, false)
                        "location" -> channel?.streamUrl = parser.nextText().trim()
                        "title" -> channel?.channelName = parser.nextText().trim()
                        "image" -> channel?.logoUrl = parser.nextText().trim()
                    }
                } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "track") {
                    channel?.takeIf { it.streamUrl != null }?.let {
                        it.channelName = it.channelName ?: it.streamUrl
                        channels.add(it)
                    }
                    channel = null
                }
            }
        }
        return channels
    }

    private companion object {
        val ATTRIBUTE = Regex("([\\w-]+)=\"([^\"]*)\"")
        val STREAM = Regex("([a-zA-Z][a-zA-Z0-9+.-]*:|\\.{0,2}/)\\S+")
    }
}
