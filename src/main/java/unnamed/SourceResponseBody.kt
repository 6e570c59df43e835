/*
 * Wraps an open BufferedSource as a ResponseBody that reports a fixed length and, if given, a type
 * converted through MediaType.Companion.b on each call.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

class SourceResponseBody(
    private val contentType: String?, private val contentLength: Long,
    private val source: BufferedSource
) : ResponseBody() {
    override fun contentLength(): Long {
        return contentLength
    }

    override fun contentType(): MediaType? {
        return if (contentType != null) contentType.toMediaTypeOrNull() else null
    }

    override fun source(): BufferedSource {
        return source
    }
}
