// Stand-in for the chat SDK's history proto entities (the rest of the maker's library): a history request
// over the socket (stamped with its common fields before each attempt) and its full and reduced answers.
package com.yandex.messaging.core.net.entities.proto

import com.yandex.messaging.internal.entities.Message

class CommonRequestFields(val isRetry: Boolean, val originService: Int)

class HistoryRequest(val chatId: String) {
    var commonFields: CommonRequestFields? = null
}

class HistoryResponse(val messages: List<Message> = emptyList())

class ReducedHistoryResponse(val messages: List<Message> = emptyList())
