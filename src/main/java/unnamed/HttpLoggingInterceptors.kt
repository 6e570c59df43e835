/*
 * OkHttp's logging interceptor under the names the chat client calls it by: e(level) sets the
 * level, a(chain) logs one exchange of an HttpInterceptor chain.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

fun HttpLoggingInterceptor.e(level: HttpLoggingInterceptor.Level): HttpLoggingInterceptor = apply { this.level = level }

/**
 * Runs OkHttp's logging interceptor on a chat client chain: the adapter passes the logger's
 * proceed call on down that chain and unwraps the response, so the exchange is logged as it passes
 * through.
 */
fun HttpLoggingInterceptor.a(chain: HttpInterceptor.Chain): HttpResponse = HttpResponse(intercept(OkHttpChain(chain)))

/**
 * request and proceed unwrap and rewrap OkHttp's Request and Response around HttpRequest and
 * HttpResponse.
 */
private class OkHttpChain(private val chain: HttpInterceptor.Chain) : Interceptor.Chain {
    override fun request(): Request = chain.request().request

    override fun proceed(request: Request): Response = chain.proceed(HttpRequest(request)).response

    // There is no connection here, and call() throws UnsupportedOperationException, so any
    // interceptor code that asks for the call fails.
    override fun connection(): Connection? = null

    override fun call(): Call = throw UnsupportedOperationException("no call behind an HttpInterceptor chain")

    // Each timeout reads as 0, and each with*Timeout returns this unchanged, so setting a timeout
    // through this chain has no effect.
    override fun connectTimeoutMillis() = 0

    override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this

    override fun readTimeoutMillis() = 0

    override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this

    override fun writeTimeoutMillis() = 0

    override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
}
