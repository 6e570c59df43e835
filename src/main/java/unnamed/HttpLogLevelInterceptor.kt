/*
 * Decides how much of each HTTP exchange is logged, based on the host, the path and the request
 * tag. Two logging interceptors share one logger, one at body level and one at header level. Each
 * request is routed through one of them or passed on without logging.
 */
package unnamed

import com.yandex.messaging.internal.net.HttpRequestTag
import java.io.IOException
import okhttp3.logging.HttpLoggingInterceptor

internal class HttpLogLevelInterceptor(
    private val hostEnvironmentProvider: HostEnvironmentProvider,
    logger: HttpLoggingInterceptor.Logger,
) : HttpInterceptor {

    /**
     * Both loggers are built once per interceptor and reused for every request.
     */
    private val bodyLogger =
        HttpLoggingInterceptor(logger).e(HttpLoggingInterceptor.Level.BODY)

    private val headersLogger =
        HttpLoggingInterceptor(logger).e(HttpLoggingInterceptor.Level.HEADERS)

    @Throws(IOException::class)
    override fun intercept(chain: HttpInterceptor.Chain): HttpResponse {
        val host = chain.request().url().host()
        val segments = chain.request().url().pathSegments()
        val tag = chain.request().tag()
        // Media traffic logs headers only. This covers any request to the media host, and any
        // request to the api host whose first path segment is media_upload. For example, api host
        // /media_upload/x picks headersLogger.
        val interceptor = when {
            host != hostEnvironmentProvider.mediaHost()
                    && !(host == hostEnvironmentProvider.apiHost()
                    && segments.isNotEmpty() && MEDIA_UPLOAD_PATH_SEGMENT == segments[0]) -> {
                // A POST with a report segment anywhere in its path skips both loggers.
                if (chain.request().method() == "POST"
                    && segments.contains(REPORT_PATH_SEGMENT)
                ) {
                    // Returns straight from intercept, so the logger call at the end is never
                    // reached.
                    return chain.proceed(chain.request())
                } else if (tag == HttpRequestTag.FileRequest
                    || tag == HttpRequestTag.YaDiskFileRequest
                ) {
                    // File requests, including disk file requests, log headers only, so their
                    // bodies are kept out of the log.
                    headersLogger
                } else {
                    bodyLogger
                }
            }
            else -> headersLogger
        }
        // All other requests outside the media cases get body-level logging.
        return interceptor.a(chain)
    }

    companion object {
        private const val REPORT_PATH_SEGMENT = "report"
        private const val MEDIA_UPLOAD_PATH_SEGMENT = "media_upload"
    }
}
