// Stand-in for the chat SDK's input text controller (the maker's library): the input's text and
// cursor as set; listeners hear each change; a mention replaces the given range with "@<user id> ".
package com.yandex.messaging.internal.view.chat.input

class InputTextController {
    fun interface Listener {
        fun onTextChanged(text: String, cursor: Int)
    }

    private val listeners = mutableListOf<Listener>()

    var text = ""
        private set

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun setText(text: String, cursor: Int = text.length) {
        this.text = text
        listeners.toList().forEach { it.onTextChanged(text, cursor) }
    }

    fun insertMention(start: Int, end: Int, userId: String) {
        val mention = "@$userId "
        setText(text.replaceRange(start, end, mention), start + mention.length)
    }
}
