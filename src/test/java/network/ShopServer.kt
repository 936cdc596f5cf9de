package network

import android.os.Looper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit

/**
 * A stand-in of the shop's server on this machine: it tunnels HTTPS for every *.orderapi-live.example and
 * *.orderapi-test.example host and answers with [answer]. The app's client points at it until [close].
 */
class ShopServer(private val answer: (RecordedRequest) -> MockResponse) : Closeable {
    private val server = MockWebServer()

    init {
        val certificate = HeldCertificate.Builder()
            .addSubjectAlternativeName("*.orderapi-live.example")
            .addSubjectAlternativeName("*.orderapi-test.example")
            .build()
        // The second argument lets the server accept CONNECT tunnels, so TLS starts only after the
        // CONNECT.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true)
        server.setDispatcher(object : Dispatcher() {
            // Every connection opens with a CONNECT, which the tunnel answers by switching to TLS.
            override fun peek(): MockResponse = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)

            // Only requests made inside a tunnel reach answer.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "CONNECT") peek() else answer(request)
        })
        server.start()
        val trusted = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build()
        // Every client made from HttpClients.okHttpClient now goes through this proxy and trusts
        // only the test certificate.
        HttpClients.okHttpClient = appClient.newBuilder()
            .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(server.hostName, server.port)))
            .sslSocketFactory(trusted.sslSocketFactory(), trusted.trustManager())
            .build()
        // Drops the APIs built with the old client.
        ApiFactory.clearCache()
    }

    /** The next request that the app sent through the tunnel. */
    fun takeRequest(): RecordedRequest {
        while (true) {
            // Skips the CONNECT that opens each tunnel, and fails after 10 s with no request.
            val request = server.takeRequest(10, TimeUnit.SECONDS) ?: throw AssertionError("No request")
            if (request.method != "CONNECT") return request
        }
    }

    override fun close() {
        server.shutdown()
        // appClient is taken on first use, before the first swap, so this puts back the app's own
        // client.
        HttpClients.okHttpClient = appClient
        ApiFactory.clearCache()
    }

    companion object {
        private val appClient = HttpClients.client()

        /** Runs the main looper until [condition] holds, for answers that arrive from the network. */
        fun waitUntil(condition: () -> Boolean) {
            // 200 rounds of at least 25 ms each, so about 5 s before failing.
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(25)
            }
            fail("Timed out")
        }
    }
}
