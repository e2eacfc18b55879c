package tls

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return when {
            // Non-Conscrypt sockets give null instead of failing inside Conscrypt.
            isSupported(socket) -> Conscrypt.getApplicationProtocol(socket)
            else -> null
        }
    }

    override fun isAvailable(): Boolean = ConscryptPlatform.isSupported

    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Other socket types pass through untouched. Session tickets are enabled together with the
        // ALPN list.
        if (isSupported(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        val FACTORY = object : DeferredSocketAdapter.Factory {
            // Both checks are needed: the socket test runs only once the platform reports
            // Conscrypt as supported.
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }
}
