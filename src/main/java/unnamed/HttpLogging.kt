/*
 * The HTTP client's pieces under their build names: ConnectionPoolConfig is OkHttp's Dispatcher
 * (its request limit set by setter); createSink makes the logger that hands each line to a
 * LogWriter, createSource the interceptor that logs each request and response through it.
 */
package unnamed

import okhttp3.Dispatcher
import okhttp3.logging.HttpLoggingInterceptor

class ConnectionPoolConfig {
    val dispatcher = Dispatcher()

    fun setMaxRequests(maxRequests: Int) {
        dispatcher.maxRequests = maxRequests
    }
}

fun createSink(writer: LogWriter) = HttpLoggingInterceptor.Logger { writer.log(it) }

fun createSource(logger: HttpLoggingInterceptor.Logger) =
    HttpLoggingInterceptor(logger).apply { level = HttpLoggingInterceptor.Level.BASIC }
