// Adds tracing to the payment network layer: trace headers for a path, events as spans, headers injected into a request.
package unnamed

import com.yandex.xplat.eventus.common.d

interface TraceHeaderInterceptor {
    fun getTraceHeaders(targetPath: String): List<Pair<String, String>>

    fun recordEvent(event: d)

    fun injectHeaders(originalRequest: NetworkRequest): Promise<NetworkRequest>
}

/** The extra attributes that every span gets. */
fun interface AdditionalParamsHolder {
    fun get(): Map<String, String>
}
