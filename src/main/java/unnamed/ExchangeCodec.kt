/*
 * Declares the operations one HTTP exchange needs from its codec: writing request headers, opening
 * a body sink, flushing and finishing the request, then reading response headers, content length
 * and a body source, plus cancelling. All but connection and cancel may throw IOException.
 */
package unnamed

import java.io.IOException

import okhttp3.internal.connection.RealConnection
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse
import okio.Sink as BodySink
import okio.Source as BodySource

interface ExchangeCodec {

    fun connection(): RealConnection?

    @Throws(IOException::class)
    fun createRequestBody(
        request: HttpRequest,
        contentLength: Long,
    ): BodySink

    @Throws(IOException::class)
    fun writeRequestHeaders(request: HttpRequest)

    @Throws(IOException::class)
    fun flushRequest()

    @Throws(IOException::class)
    fun finishRequest()

    /**
     * Returns a nullable builder, so callers must handle a null result.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): HttpResponse.Builder?

    @Throws(IOException::class)
    fun reportedContentLength(response: HttpResponse): Long

    @Throws(IOException::class)
    fun openResponseBody(response: HttpResponse): BodySource

    fun cancel()
}
