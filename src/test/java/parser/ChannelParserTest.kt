/*
 * Tests ChannelParser on temporary playlist files: an extended M3U, an XSPF track list, bare URL
 * lines, a header-only M3U, and texts with no stream. The expectations show how names are chosen:
 * a channel without a title is named by its stream URL, and a track without a location is dropped.
 * They also show that each channel carries the file id given to parse. An empty playlist gives an
 * empty list, while HTML or prose is refused with an IOException.
 */
package parser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChannelParserTest {
    /**
     * createTempFile puts the name argument at the end of the file name, so the extension (.m3u8,
     * .xspf or .m3u) is what the parser sees.
     */
    private fun write(name: String, text: String) = File.createTempFile("list", name).apply { writeText(text) }

    @Test
    fun m3uLinesBecomeChannels() {
        val file = write(".m3u8", """
            #EXTM3U
            #EXTINF:-1 tvg-id="n1" tvg-logo="http://logo/1.png" group-title="News, World",First, HD
            http://stream/1
            #EXTINF:30,Second
            #EXTVLCOPT:http-user-agent=x
            http://stream/2
            http://stream/3
        """.trimIndent())
        val channels = ChannelParser().parse(7, file)
        // The title is taken after the attributes, so the comma inside the quoted group-title does
        // not split it and "First, HD" keeps its own comma. The bare URL line with no EXTINF gets
        // the URL as its name.
        assertEquals(listOf("First, HD", "Second", "http://stream/3"), channels.map { it.channelName })
        assertEquals(listOf("http://stream/1", "http://stream/2", "http://stream/3"), channels.map { it.streamUrl })
        // Only the first two entries have an EXTINF duration (-1 and 30), so the third is left out
        // of this check.
        assertEquals(listOf(-1, 30), channels.take(2).map { it.duration })
        assertEquals("http://logo/1.png", channels[0].logoUrl)
        assertEquals("News, World", channels[0].groupTitle)
        assertEquals(setOf(7), channels.map { it.fileId }.toSet())
    }

    @Test
    fun xspfTracksBecomeChannels() {
        val file = write(".xspf", """
            <?xml version="1.0" encoding="UTF-8"?>
            <playlist version="1" xmlns="http://xspf.org/ns/0/"><trackList>
              <track><location>http://stream/a</location><title>A</title><image>http://logo/a</image></track>
              <track><title>No location</title></track>
              <track><location>http://stream/b</location></track>
            </trackList></playlist>
        """.trimIndent())
        val channels = ChannelParser().parse(2, file)
        // The middle track has no location and is dropped. The last has no title, so it is named
        // by its location.
        assertEquals(listOf("A", "http://stream/b"), channels.map { it.channelName })
        assertEquals(listOf("http://stream/a", "http://stream/b"), channels.map { it.streamUrl })
        assertEquals("http://logo/a", channels[0].logoUrl)
    }

    @Test
    fun plainUrlLinesAreChannelsAndATextWithNoStreamIsRefused() {
        val urls = ChannelParser().parse(1, write(".m3u", "rtmp://live/a\n\n/media/b.ts\n"))
        assertEquals(listOf("rtmp://live/a", "/media/b.ts"), urls.map { it.streamUrl })
        // A file holding only the header is a valid playlist with no channels, unlike the HTML and
        // prose texts below, which must throw.
        assertEquals(emptyList<Any>(), ChannelParser().parse(1, write(".m3u", "#EXTM3U\n")))
        for (text in listOf("<html>\n<head><title>Hi</title></head>\n<body>Not found</body>\n</html>", "just some words\n")) {
            assertThrows(IOException::class.java) { ChannelParser().parse(1, write(".m3u", text)) }
        }
    }
}
