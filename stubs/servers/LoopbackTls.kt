/*
 * Stands in for the public certificates of the servers the app talks to: one root made with
 * okhttp-tls signs a certificate for localhost and 127.0.0.1 to .9 that the loopback servers present, and
 * the run trusts that root (it becomes the JVM's trust store, which OkHttp's default trust reads).
 */
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.SSLContext
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

object LoopbackTls {
    private val root = HeldCertificate.Builder().certificateAuthority(0).commonName("loopback root").build()
    private val server = HeldCertificate.Builder()
        .commonName("localhost").addSubjectAlternativeName("localhost")
        .apply { (1..9).forEach { addSubjectAlternativeName("127.0.0.$it") } }
        .signedBy(root).build()

    val serverContext: SSLContext by lazy {
        HandshakeCertificates.Builder().heldCertificate(server, root.certificate).build().sslContext()
    }

    init {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("loopback", root.certificate) }
        val file = File.createTempFile("loopback-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "loopback".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "loopback")
    }

    /** An HTTPS server on [host] (a loopback address; [port] 0 picks a free one), started. */
    fun httpsServer(port: Int, host: String = "127.0.0.1", handler: (HttpExchange) -> Unit): HttpsServer =
        HttpsServer.create(InetSocketAddress(host, port), 0).apply {
            httpsConfigurator = HttpsConfigurator(serverContext)
            createContext("/") { exchange -> exchange.use { handler(it) } }
            start()
        }

    fun HttpExchange.answer(code: Int, body: String, headers: Map<String, String> = emptyMap()) {
        headers.forEach { (name, value) -> responseHeaders.add(name, value) }
        responseHeaders.add("Content-Type", "application/json")
        val bytes = body.toByteArray()
        sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) responseBody.write(bytes)
    }
}
