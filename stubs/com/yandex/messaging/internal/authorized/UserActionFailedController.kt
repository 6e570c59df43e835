// Stand-in for the chat SDK's UserActionFailedController (the rest of the maker's library): tells the user when an action failed, while started.
package com.yandex.messaging.internal.authorized

import androidx.fragment.app.Fragment

@Suppress("unused")
class UserActionFailedController(private val host: Fragment) {
    var started = false
        private set

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }
}
