/*
 * Intercepts HTTP calls and, when a flag enables it, retries requests that fail with unknown host,
 * socket timeout or connection errors. proceedWithRetry and retryAfterDelay call each other, so a
 * retry follows every 500 ms for as long as the flag is on and RetryPolicy.isRetryAllowed()
 * returns true. Otherwise the original exception is rethrown.
 */
package unnamed

import com.yandex.payment.sdk.core.utils.q
import com.yandex.xplat.xflags.AnyFlag
import com.yandex.xplat.xflags.m
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

internal class RetryInterceptor : Interceptor {

    private val retryEnabled: Boolean

    init {
        RetryPolicy.isRetryAllowed()
        // retryEnabled depends on whether the flag's value is the string "true". It is read once,
        // so it stays fixed for the interceptor's lifetime.
        val flag: AnyFlag? = m.b.a().b(RETRY_POLLING_ENABLED)
        val value = flag?.c() as? String
        retryEnabled = q(value?.let { it == "true" })
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = proceedWithRetry(chain)

    @Throws(IOException::class)
    private fun proceedWithRetry(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (ex: UnknownHostException) {
            return retryAfterDelay(chain = chain, e = ex)
        } catch (ex: SocketTimeoutException) {
            return retryAfterDelay(chain = chain, e = ex)
        } catch (ex: ConnectException) {
            return retryAfterDelay(chain = chain, e = ex)
        }
    }

    @Throws(IOException::class)
    private fun retryAfterDelay(
        chain: Interceptor.Chain,
        e: Exception,
    ): Response {
        if (retryEnabled && RetryPolicy.isRetryAllowed()) {
            Thread.sleep(500L)
            return proceedWithRetry(chain = chain)
        } else {
            throw e
        }
    }

    companion object {

        private const val RETRY_POLLING_ENABLED: String = "retryBackgroundPolling"
    }
}
