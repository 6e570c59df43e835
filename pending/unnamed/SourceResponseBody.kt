/*
 * Wraps an open BufferedSource as a ResponseBody that reports a fixed length and, if given, a type
 * converted through MediaType.Companion.b on each call.
 */
package unnamed

class SourceResponseBody(
    private val contentType: String?, private val contentLength: Long,
    private val source: BufferedSource
) : ResponseBody() {
    override fun contentLength(): Long {
        return contentLength
    }

    override fun contentType(): MediaType? {
        return if (contentType != null) MediaType.Companion.b(contentType) else null
    }

    override fun source(): BufferedSource {
        return source
    }
}
