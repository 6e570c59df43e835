// Stand-in for the payment SDK's xplat layer (the maker's library): how many times a request is retried.
package com.yandex.xplat.payment.sdk

class NetworkServiceRetryingStrategy(val retries: Int) {
    companion object {
        @JvmField val noRetry = NetworkServiceRetryingStrategy(0)
        @JvmField val retryOnce = NetworkServiceRetryingStrategy(1)
    }
}
