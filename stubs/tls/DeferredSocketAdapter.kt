package tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/**
 * Stand-in: OkHttp's DeferredSocketAdapter: the adapter is made by the factory for the first socket
 * that the factory matches, and used from then on.
 */
class DeferredSocketAdapter(private val socketAdapterFactory: Factory) : SocketAdapter {
    private var delegate: SocketAdapter? = null

    override fun isAvailable(): Boolean = true

    override fun isSupported(socket: SSLSocket): Boolean = socketAdapterFactory.matchesSocket(socket)

    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        getDelegate(socket)?.configureTls(socket, hostname, protocols)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? = getDelegate(socket)?.getSelectedProtocol(socket)

    @Synchronized
    private fun getDelegate(socket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            delegate = socketAdapterFactory.create(socket)
        }
        return delegate
    }

    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
