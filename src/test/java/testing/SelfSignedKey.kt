/*
 * Builds the key store once, on first use, by running keytool into a temporary PKCS12 file and
 * loading that file. The key and certificate getters read alias "test" from the store on each
 * access.
 */
package testing

import java.io.File
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate

/** A self-signed RSA key for CN=localhost, made by the JDK's keytool, for signing and TLS tests. */
object SelfSignedKey {
    const val PASSWORD = "secret"

    val store: KeyStore by lazy {
        // createTempFile leaves an empty file, which keytool refuses as a keystore. Deleting it
        // lets keytool create the store at that path, and deleteOnExit removes it when the JVM
        // ends.
        val file = File.createTempFile("key", ".p12").apply { delete(); deleteOnExit() }
        // waitFor blocks until keytool has written the store, and inheritIO sends its output to
        // the test log.
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keyalg", "RSA", "-alias", "test",
            "-dname", "CN=localhost", "-storetype", "PKCS12", "-keystore", file.path, "-storepass", PASSWORD).inheritIO().start().waitFor()
        KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD.toCharArray()) } }
    }

    val privateKey get() = store.getKey("test", PASSWORD.toCharArray()) as PrivateKey

    val certificate get() = store.getCertificate("test") as X509Certificate
}
