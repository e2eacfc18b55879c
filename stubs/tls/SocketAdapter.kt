package tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/**
 * Stand-in: OkHttp's platform SocketAdapter under another package and member names: isSupported(socket)
 * is matchesSocket, isAvailable() is isSupported(), configureTls is configureTlsExtensions.
 */
interface SocketAdapter {
    fun isSupported(socket: SSLSocket): Boolean

    fun getSelectedProtocol(socket: SSLSocket): String?

    fun isAvailable(): Boolean

    fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
