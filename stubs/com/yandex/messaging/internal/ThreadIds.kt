// Stand-in for the chat SDK's ThreadIds (the rest of the maker's library): a thread's chat id is
// "<parent chat id>_<parent message timestamp>", as ChatId.ThreadId splits it.
package com.yandex.messaging.internal

object ThreadIds {
    fun fromParent(chatId: String, messageTimestamp: Long) = "${chatId}_$messageTimestamp"
}
