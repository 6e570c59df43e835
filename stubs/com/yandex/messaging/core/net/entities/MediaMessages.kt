// Stand-in for the chat SDK's media-messages API entities (the rest of the maker's library): the request (a chat,
// a timestamp key, how many messages before and after it, which kinds) and the answer (a batch and whether
// more lie on either side).
package com.yandex.messaging.core.net.entities

import com.yandex.messaging.internal.entities.Message

enum class RequestMessageType { IMAGE, GALLERY }

data class GetMediaMessagesParams(
    val chatId: String,
    val timestamp: Long,
    val countBefore: Int,
    val countAfter: Int,
    val messageTypes: Array<RequestMessageType>,
)

class MediaMessageListData(@JvmField val messages: List<Message>, @JvmField val info: Info) {
    class Info(@JvmField val hasPrev: Boolean, @JvmField val hasNext: Boolean)
}
