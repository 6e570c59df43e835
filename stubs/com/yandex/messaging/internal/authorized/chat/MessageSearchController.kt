// Stand-in for the maker's chat SDK (MessageSearchController): the search inside one chat; the chat backend can't be
// had, so it finds the messages it was handed (id and text) whose text holds the query.
package com.yandex.messaging.internal.authorized.chat

class MessageSearchController {
    val messages = mutableMapOf<Long, String>()

    fun search(query: String): LongArray = messages.filterValues { it.contains(query, true) }.keys.toLongArray()
}
