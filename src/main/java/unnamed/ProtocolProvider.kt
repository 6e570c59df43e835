/*
 * Supplies the OkHttp Protocol chosen by the implementer.
 */
package unnamed

import okhttp3.Protocol

interface ProtocolProvider {
    fun getProtocol(): Protocol
}
