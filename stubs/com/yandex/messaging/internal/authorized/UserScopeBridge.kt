// Stand-in for the chat SDK's UserScopeBridge (the rest of the maker's library): hands the signed-in
// user's component to each subscriber once it is attached (at once if it already is).
package com.yandex.messaging.internal.authorized

import java.util.concurrent.CopyOnWriteArrayList
import unnamed.Subscription

class UserScopeBridge {
    fun interface Callback {
        fun onUserComponent(it: AuthorizedDependencies): Subscription
    }

    private val callbacks = CopyOnWriteArrayList<Callback>()
    private var component: AuthorizedDependencies? = null

    fun attach(dependencies: AuthorizedDependencies) {
        component = dependencies
        callbacks.forEach { it.onUserComponent(dependencies) }
    }

    fun subscribe(callback: Callback): Subscription? {
        callbacks += callback
        component?.let { callback.onUserComponent(it) }
        return Subscription { callbacks -= callback }
    }

    /** Runs block with the user's component once attached; closing cancels what it started. */
    fun withUserComponent(block: (AuthorizedDependencies) -> com.yandex.messaging.Cancelable): Subscription {
        var started: com.yandex.messaging.Cancelable? = null
        val subscription = subscribe { started = block(it); Subscription { started?.cancel() } }
        return Subscription { subscription?.close(); started?.cancel() }
    }
}
