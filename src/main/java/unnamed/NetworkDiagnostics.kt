/*
 * The detailed report's network diagnostics; ping measures whether and how fast the host answers
 * (traceroute: see com.yandex.mob.Traceroute).
 */
package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Only ping has a body here. The default calls runPing, which resolves the host, times one
 * reachability check of at most a second and formats a ping-like line. Implementations supply the
 * traceroute methods.
 */
interface NetworkDiagnostics {
    suspend fun tracerouteSync(host: String): String
    suspend fun traceroute(host: String): String
    suspend fun ping(host: String): String = runPing(host)
}

private const val HOP_TIMEOUT_MS = 1000

fun runPing(host: String): String = try {
    val address = InetAddress.getByName(host)
    val start = System.nanoTime()
    val reached = address.isReachable(HOP_TIMEOUT_MS)
    // Measures only the isReachable check, not the lookup: for example, 42,000,000 ns gives 42 ms.
    val millis = (System.nanoTime() - start) / 1_000_000
    if (reached) "PING $host (${address.hostAddress}): 1 packets transmitted, 1 received, time=$millis ms"
    else "PING $host (${address.hostAddress}): 1 packets transmitted, 0 received"
} catch (e: UnknownHostException) {
    "ping: unknown host $host"
}
