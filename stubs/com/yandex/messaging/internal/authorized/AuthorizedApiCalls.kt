// Stand-in for the chat SDK's AuthorizedApiCalls (the rest of the maker's library), a type the profile graph holds a provider of; its bucket callbacks hear what the server sent.
package com.yandex.messaging.internal.authorized

@Suppress("unused")
class AuthorizedApiCalls {
    /** Hears a bucket the server sent. */
    fun interface BucketCallback<T> {
        fun onSuccess(bucket: T)
    }
}
