/*
 * Declares the operations one HTTP exchange needs from its codec: writing request headers, opening
 * a body sink, flushing and finishing the request, then reading response headers, content length
 * and a body source, plus cancelling. All but connection and cancel may throw IOException.
 */
package unnamed

import java.io.IOException

import okhttp3.internal.connection.RealConnection
import okhttp3.Request
import okhttp3.Response
import okio.Sink
import okio.Source

interface ExchangeCodec {

    fun connection(): RealConnection?

    @Throws(IOException::class)
    fun createRequestBody(
        request: Request,
        contentLength: Long,
    ): Sink

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    @Throws(IOException::class)
    fun flushRequest()

    @Throws(IOException::class)
    fun finishRequest()

    /**
     * Returns a nullable builder, so callers must handle a null result.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long

    @Throws(IOException::class)
    fun openResponseBody(response: Response): Source

    fun cancel()
}
