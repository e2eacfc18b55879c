/*
 * Lets OkHttp negotiate ALPN on Bouncy Castle JSSE sockets. Its FACTORY lets a deferred adapter
 * create this adapter only once a matching socket shows up and Bouncy Castle is supported. Here
 * configureTlsExtensions sets only the ALPN list, and only on matching sockets.
 */
package tls

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
    /**
     * Matching is a plain type check against BCSSLSocket.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean = socket is BCSSLSocket

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Assumes matchesSocket(socket) is true; any other socket type throws ClassCastException
        // here.
        return when (val protocol = (socket as BCSSLSocket).applicationProtocol) {
            "", null -> null
            else -> protocol
        }
    }

    /**
     * Support depends only on whether Bouncy Castle is available, not on the Android version.
     */
    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets of other types are left untouched without error.
        if (matchesSocket(socket)) {
            socket as BCSSLSocket
            val params = socket.parameters
            // The parameters are read, changed and written back, because editing the returned copy
            // alone would not reach the socket.
            params.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.parameters = params
        }
    }

    companion object {
        val FACTORY = object : DeferredSocketAdapter.Factory {
            // The factory matches only when Bouncy Castle is supported and the socket is a
            // BCSSLSocket. So create is only asked for sockets this adapter can handle.
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

            override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
        }
    }
}
