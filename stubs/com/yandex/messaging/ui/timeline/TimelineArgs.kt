// Stand-in for the chat SDK's TimelineArgs (the rest of the maker's library): a chat screen to open, from where.
package com.yandex.messaging.ui.timeline

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.metrica.MetricaSource

class TimelineArgs(val source: MetricaSource, val chatRequest: ChatRequest) {
    fun toChatOpenArguments() = ChatOpenArguments(chatRequest, source.name, null, null, null, null)
}
