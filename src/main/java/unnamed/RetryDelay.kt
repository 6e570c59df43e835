/*
 * Either a fixed wait in milliseconds before the next retry, or a signal to stop retrying.
 */
package unnamed

sealed interface RetryDelay {
    data class FixedDelay(val delayMs: Long) : RetryDelay
    data object Stop : RetryDelay
}
