// Stand-in for the chat SDK's MiniAppMessageError (the rest of the maker's library): an error sent
// to a mini-app, written into a message as its text.
package com.yandex.messaging.miniapps.js.messages

class MiniAppMessageError(private val message: String) {
    override fun toString() = message
}
