// Stand-in for the chat SDK's profile callbacks (the rest of the maker's library): the signed-in
// callbacks, and the profile-removed dispatcher, which tells its listeners once the profile is removed.
package com.yandex.messaging.internal.authorized

import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AuthorizedCallbacks

class AuthorizedCallbacksImpl : AuthorizedCallbacks

class ProfileRemovedDispatcher {
    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners += listener
    }

    private var removed = false

    fun isProfileRemoved() = removed

    fun onProfileRemoved() {
        removed = true
        listeners.forEach { it() }
    }
}
