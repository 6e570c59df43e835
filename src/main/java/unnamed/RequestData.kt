/*
 * Bundles a request's query parameters with an optional, nullable body.
 */
package unnamed

class RequestData(
    val queryParameters: Map<String, Any>,
    val body: yrc?
)
