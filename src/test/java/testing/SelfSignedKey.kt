package testing

import java.io.File
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate

/** A self-signed RSA key for CN=localhost, made by the JDK's keytool, for signing and TLS tests. */
object SelfSignedKey {
    const val PASSWORD = "secret"

    val store: KeyStore by lazy {
        val file = File.createTempFile("key", ".p12").apply { delete(); deleteOnExit() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-alias", "test",
            "-dname", "CN=localhost", "-validity", "2", "-storetype", "PKCS12", "-keystore", file.path,
            "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start()
        process.inputStream.readBytes()
        check(process.waitFor() == 0) { "keytool failed" }
        KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD.toCharArray()) } }
    }

    val privateKey: PrivateKey get() = store.getKey("test", PASSWORD.toCharArray()) as PrivateKey

    val certificate: X509Certificate get() = store.getCertificate("test") as X509Certificate
}
