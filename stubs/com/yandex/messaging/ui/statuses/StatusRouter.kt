// Stand-in for the chat SDK's StatusRouter (the rest of the maker's library): moves between the status screens.
package com.yandex.messaging.ui.statuses

interface StatusRouter {
    fun goBack()
}
