/*
 * Downloads a URL on the IO dispatcher into a directory and returns the saved file's path. It
 * retries until the server answers 200 and rejects bodies declared over 100 MB. It builds a file
 * name from the final URL and content type, then copies the body to disk in 1 KB chunks, awaiting
 * each read and write in turn. Any final answer other than 200 ends in an exception.
 */
package app.addfile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object AddFile {
    suspend fun downloadFile(
        url: String, saveDir: String
    ): String = withContext(Dispatchers.IO) {
        var requestUrl = URL(url)
        var conn = requestUrl.openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = true
        HttpURLConnection.setFollowRedirects(true)
        // Reopen the connection up to 6 times until the server answers 200
        var redirectCount = 0
        // Reading responseCode is what sends each request. The loop ends on the first 200 or after
        // six reopens, so at most seven requests are made.
        while (conn.responseCode != HttpURLConnection.HTTP_OK && redirectCount < 6) {
            conn = requestUrl.openConnection() as HttpURLConnection
            conn.instanceFollowRedirects = true
            HttpURLConnection.setFollowRedirects(true)
            redirectCount++
        }
        val responseCode: Int
        responseCode = conn.responseCode
        if (responseCode == HttpURLConnection.HTTP_OK) {
            // contentLength is -1 when the server sends no length, so such answers pass this
            // 104857600-byte check.
            if (conn.contentLength > 100 * 1024 * 1024) {
                throw Exception("The file size is too large. Max file size is 100MB.")
            }
            val inputStream = BufferedInputStream(
                conn.inputStream, 8192
            )
            // Falls back to a timestamp when no name can be taken from the URL
            var fileName = SimpleDateFormat(
                "ddMMYYYY'_'hhmmss", Locale.US
            ).format(Date())
            try {
                // Example: a final URL file of /get.php?type=m3u with a non-xspf content type gets
                // .m3u appended, giving /get.php?type=m3u.m3u. The slash cut leaves
                // get.php?type=m3u.m3u and the equals cut leaves m3u.m3u.
                if (conn.url.file != null) {
                    fileName = (conn.url.file)
                }
                var ext = ".xspf"
                val contentType = conn.contentType ?: ""
                // The extension follows the content type, not the URL: xspf types get .xspf and
                // all others get .m3u, unless the name already ends with it.
                ext = if (contentType.contains("xspf")) {
                    if (fileName.endsWith(".xspf")) "" else ".xspf"
                } else {
                    if (fileName.endsWith(".m3u")) "" else ".m3u"
                }
                fileName += ext
                // Keep only the part after the last "/" and then after the last "="
                if (fileName.contains("/")) {
                    val parts = fileName.split("/")
                    fileName = parts[parts.size - 1]
                }
                if (fileName.contains("=")) {
                    val parts = fileName.split("=")
                    fileName = parts[parts.size - 1]
                }
            } catch (e: Exception) {
            }
            val dir = File("$saveDir")
            // FileOutputStream overwrites any file of the same name in this directory.
            val file = File("$dir/$fileName")
            if (!dir.exists()) {
                dir.mkdir()
            }
            val outputStream = async(Dispatchers.IO) {
                FileOutputStream(file)
            }.await()

            val data = ByteArray(1024)
            var total: Long = 0
            var count = async(Dispatchers.IO) {
                inputStream.read(data)
            }.await()
            // read returns -1 at end of stream, and total counts the bytes copied.
            while (count != -1) {
                total += count.toLong()
                async(Dispatchers.IO) {
                    outputStream.write(data, 0, count)
                }.await()
                count = async(Dispatchers.IO) {
                    inputStream.read(data)
                }.await()
            }

            // These streams are closed only when the copy finishes without an exception.
            async(Dispatchers.IO) {
                outputStream.flush()
                outputStream.close()
                inputStream.close()
            }.await()
            return@withContext file.path
        } else {
            throw Exception("Url not working or connection lose $responseCode")
        }
    }
}
