// Stand-in for the chat SDK's SuggestQueryListener (the maker's library): on each change of the
// input it hands the brick the mention being typed before the cursor, from an "@" at the start or
// after a space up to the cursor (no space in it), with its range; else an empty query.
package com.yandex.messaging.internal.view.chat.input

class SuggestQueryListener(
    private val brick: MentionSuggestBrick,
    @Suppress("unused") private val controller: InputTextController,
) : InputTextController.Listener {
    override fun onTextChanged(text: String, cursor: Int) {
        val before = text.substring(0, cursor)
        val at = before.lastIndexOf('@')
        val typed = if (at >= 0) before.substring(at + 1) else null
        if (typed == null || typed.any { it.isWhitespace() } || (at > 0 && !before[at - 1].isWhitespace())) {
            brick.onSuggestQueryChanged("", QueryBound(cursor, cursor))
        } else {
            brick.onSuggestQueryChanged(typed, QueryBound(at, cursor))
        }
    }
}
