/*
 * Connects OkHttp's socket adapter interface to the platform TLS API that Android exposes from API
 * 29. The adapter reports the negotiated ALPN protocol and, before the handshake, turns on session
 * tickets and sets the ALPN list.
 */
package tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Android may report no selected protocol as either empty or null, and both are mapped to
        // null for OkHttp.
        return when (val protocol = socket.applicationProtocol) {
            "", null -> null
            else -> protocol
        }
    }

    /**
     * Requires running on Android at API 29 or above, where android.net.ssl.SSLSockets exists.
     */
    override fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            val params = socket.sslParameters
            // The parameters are read, changed and written back, because editing the returned copy
            // alone would not reach the socket.
            params.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.sslParameters = params
        } catch (iae: IllegalArgumentException) {
            // Wrapped as an IOException so that callers see a connection failure rather than an
            // unchecked exception.
            throw IOException("Android internal error", iae)
        }
    }
}
