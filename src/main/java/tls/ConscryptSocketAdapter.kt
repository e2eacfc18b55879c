/*
 * Lets OkHttp negotiate ALPN and session tickets on Conscrypt sockets. Every method first checks
 * that the socket is a Conscrypt socket, so other sockets pass through unchanged. FACTORY creates
 * this adapter only once such a socket appears and Conscrypt is supported.
 */
package tls

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return when {
            // Unlike the Bouncy Castle adapter, a socket of another type yields null here instead
            // of throwing.
            matchesSocket(socket) -> Conscrypt.getApplicationProtocol(socket)
            else -> null
        }
    }

    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    /**
     * Session tickets and the ALPN list are both set through Conscrypt's static helpers, and only
     * for Conscrypt sockets.
     */
    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        val FACTORY = object : DeferredSocketAdapter.Factory {
            // The factory requires both Conscrypt support and a Conscrypt socket before the
            // deferred adapter creates an instance.
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }
}
