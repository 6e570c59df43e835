// Whether requests may be retried now (yes, unless turned off).
package unnamed

object RetryPolicy {
    @Volatile
    var retryAllowed = true

    fun isRetryAllowed() = retryAllowed
}
