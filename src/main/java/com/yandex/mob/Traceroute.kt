/*
 * Traceroute for the detailed report: the hops to a host. Without raw sockets the JVM sees one
 * hop, the host itself, when it answers within the hop's time limit.
 */
package com.yandex.mob

import java.net.InetAddress
import java.net.UnknownHostException

private const val HOP_TIMEOUT_MS = 1000

data class TracerouteHop(val number: Int, val address: String?, val millis: Long?)

data class TracerouteResult(val host: String, val address: String?, val hops: List<TracerouteHop>)

fun runTracerouteResult(host: String): TracerouteResult {
    val address = try {
        InetAddress.getByName(host)
    } catch (e: UnknownHostException) {
        return TracerouteResult(host, null, emptyList())
    }
    val start = System.nanoTime()
    val reached = address.isReachable(HOP_TIMEOUT_MS)
    val millis = (System.nanoTime() - start) / 1_000_000
    return TracerouteResult(host, address.hostAddress, listOf(TracerouteHop(1, address.hostAddress.takeIf { reached }, millis.takeIf { reached })))
}

fun runTraceroute(host: String): String = runTracerouteResult(host).toText()

fun TracerouteResult.toText(): String =
    if (address == null) "traceroute: unknown host $host"
    else "traceroute to $host ($address)\n" + hops.joinToString("\n") { hop ->
        if (hop.address == null) "${hop.number}  *" else "${hop.number}  ${hop.address}  ${hop.millis} ms"
    }

