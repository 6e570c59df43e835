/*
 * The chat client's HTTP interception over OkHttp: an interceptor sees each request through its
 * chain and returns the response; requests, their URLs and responses wrap OkHttp's.
 */
package unnamed

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

interface HttpInterceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): HttpResponse

    interface Chain {
        fun request(): HttpRequest

        @Throws(IOException::class)
        fun proceed(request: HttpRequest): HttpResponse
    }
}

class HttpRequest(val request: Request) {
    /** The chat API's request before it is sent: its method's name and parameters. */
    class HttpRequestBuilder(val method: String, val params: Any)

    fun url() = HttpRequestUrl(request.url)

    fun method(): String = request.method

    fun tag(): Any? = request.tag()
}

class HttpRequestUrl(private val url: HttpUrl) {
    fun host(): String = url.host

    fun pathSegments(): List<String> = url.pathSegments
}

class HttpResponse(val response: Response)
