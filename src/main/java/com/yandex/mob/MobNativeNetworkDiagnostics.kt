/*
 * Offers two suspend traceroute calls: one returns runTraceroute's text, and the other formats
 * runTracerouteResult with toText.
 */
package com.yandex.mob

import unnamed.NetworkDiagnostics

class MobNativeNetworkDiagnostics : NetworkDiagnostics {

    override suspend fun tracerouteSync(host: String): String {
        return runTraceroute(host)
    }

    override suspend fun traceroute(host: String): String {
        return runTracerouteResult(host).toText()
    }
}
