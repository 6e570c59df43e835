// Stand-in for the chat SDK's MessengerFragmentScope (the rest of the maker's library): the
// coroutine scope of a chat screen; destroy cancels it and runs what doOnDestroy registered.
package com.yandex.messaging.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class MessengerFragmentScope(context: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext = context + Job()

    private val onDestroy = mutableListOf<() -> Unit>()

    fun doOnDestroy(action: () -> Unit) {
        onDestroy += action
    }

    fun destroy() {
        onDestroy.forEach { it() }
        cancel()
    }
}
