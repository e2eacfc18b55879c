/*
 * Tests three OkHttp SocketAdapter implementations through real TLS handshakes over loopback.
 * context() builds an SSLContext for a provider from the self-signed store, with key managers from
 * BouncyCastle JSSE and trust managers from the provider itself. handshake() starts a BouncyCastle
 * server that offers h2 first, lets the adapter configure a client socket, completes the handshake
 * and returns the closed socket for ALPN checks. Each adapter is also checked on whether it claims
 * a socket of the other provider, and the Android adapter must reject a BouncyCastle socket
 * outright.
 */
package tls

import java.io.IOException
import java.net.InetAddress
import java.security.Provider
import java.util.concurrent.Executors
import javax.net.ssl.*
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.conscrypt.Conscrypt
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import testing.SelfSignedKey

class SocketAdaptersTest {
    companion object {
        /** OkHttp's Platform comes before ConscryptPlatform where Robolectric put Conscrypt first. */
        @BeforeClass
        @JvmStatic
        fun setUpPlatform() {
            Platform.get()
        }
    }

    private val protocols = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)
    private val bc = BouncyCastleJsseProvider(BouncyCastleProvider())

    /**
     * Key managers come from BouncyCastle's PKIX factory even for a Conscrypt context, while trust
     * in the self-signed certificate comes from the tested provider.
     */
    private fun context(provider: Provider) = SSLContext.getInstance("TLS", provider).apply {
        val keys = KeyManagerFactory.getInstance("PKIX", bc).apply { init(SelfSignedKey.store, SelfSignedKey.PASSWORD.toCharArray()) }
        init(keys.keyManagers, TrustManagerFactory.getInstance("PKIX", provider).apply { init(SelfSignedKey.store) }.trustManagers, null)
    }

    /** Lets the adapter configure a client socket of the provider and shakes hands with a local server that prefers h2. */
    private fun handshake(provider: Provider, adapter: SocketAdapter): SSLSocket {
        val server = context(bc).serverSocketFactory.createServerSocket(0, 1, InetAddress.getLoopbackAddress()) as SSLServerSocket
        // The getter gives a copy of the parameters, so the changed copy is set back to make the
        // server offer h2 before http/1.1.
        server.sslParameters = server.sslParameters.apply { applicationProtocols = arrayOf("h2", "http/1.1") }
        val executor = Executors.newSingleThreadExecutor()
        // Runs the server side on another thread: accept blocks until the client connects, and the
        // read waits until the client closes, so the server handshake has finished before
        // accepted.get() returns.
        val accepted = executor.submit { (server.accept() as SSLSocket).use { it.soTimeout = 10_000; it.startHandshake(); it.inputStream.read() } }
        val socket = context(provider).socketFactory.createSocket(server.inetAddress, server.localPort) as SSLSocket
        socket.soTimeout = 10_000
        // Before any handshake no protocol has been negotiated, so the adapter must report null.
        assertNull(adapter.getSelectedProtocol(socket))
        adapter.configureTlsExtensions(socket, "localhost", protocols)
        socket.startHandshake()
        socket.close()
        // get() rethrows any server-side failure, such as a failed handshake, on the test thread.
        accepted.get()
        executor.shutdown()
        server.close()
        // The socket is already closed, but the protocol negotiated on it stays readable for the
        // assertions.
        return socket
    }

    @Test
    fun bouncyCastleAdapterNegotiatesAlpnThroughItsFactory() {
        // DeferredSocketAdapter lets FACTORY match the socket and then delegates to the adapter
        // the factory creates.
        val adapter = DeferredSocketAdapter(BouncyCastleSocketAdapter.FACTORY)
        val socket = handshake(bc, adapter)
        assertEquals("h2", adapter.getSelectedProtocol(socket))
        assertTrue(BouncyCastleSocketAdapter().isSupported() && BouncyCastleSocketAdapter().matchesSocket(socket))
        // The Conscrypt factory must not claim a BouncyCastle socket, and a plain Conscrypt
        // adapter must read no protocol from it.
        assertFalse(ConscryptSocketAdapter.FACTORY.matchesSocket(socket))
        assertNull(ConscryptSocketAdapter().getSelectedProtocol(socket))
    }

    @Test
    fun conscryptAdapterNegotiatesAlpnThroughItsFactory() {
        val adapter = DeferredSocketAdapter(ConscryptSocketAdapter.FACTORY)
        val socket = handshake(Conscrypt.newProvider(), adapter)
        assertEquals("h2", adapter.getSelectedProtocol(socket))
        assertTrue(ConscryptSocketAdapter().isSupported())
        assertFalse(BouncyCastleSocketAdapter.FACTORY.matchesSocket(socket))
    }

    @Test
    fun androidAdapterRefusesSocketsThatAreNotThePlatforms() {
        val adapter = AndroidSocketAdapter()
        // An unconnected BouncyCastle socket, which the Android adapter must neither support nor
        // configure; configuring it must throw IOException.
        val socket = context(bc).socketFactory.createSocket() as SSLSocket
        assertFalse(adapter.isSupported() || adapter.matchesSocket(socket))
        assertNull(adapter.getSelectedProtocol(socket))
        assertThrows(IOException::class.java) { adapter.configureTlsExtensions(socket, "localhost", protocols) }
    }
}
