/*
 * Maps a boolean to the payment SDK's retryOnce or noRetry network retry strategy.
 */
package unnamed

import com.yandex.xplat.payment.sdk.NetworkServiceRetryingStrategy

fun retryStrategyFor(shouldRetry: Boolean) = when {
    shouldRetry -> NetworkServiceRetryingStrategy.retryOnce
    else -> NetworkServiceRetryingStrategy.noRetry
}
