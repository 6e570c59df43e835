// Stand-in for the chat SDK's RegistrationController (the rest of the maker's library): a profile's
// push registration; unregistering ends it.
package com.yandex.messaging.internal.auth

class RegistrationController {
    var registered = true
        private set

    var currentUser: String? = null

    fun currentUserId(): String? = currentUser

    fun unregister() {
        registered = false
    }
}
