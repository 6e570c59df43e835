// Stand-in for the chat SDK's message protocol entities that the storage facade takes (the rest of the
// maker's library): a message's reference, items, update fields, custom payload and thread state, as given.
package com.yandex.messaging.core.net.entities.proto.message

data class MessageRef(@JvmField val chatId: String, @JvmField val timestamp: Long) {
    companion object {
        @JvmStatic fun make(chatId: String, timestamp: Long) = MessageRef(chatId, timestamp)
    }
}
class CustomPayload(@JvmField val json: String?)
class ThreadState(@JvmField val lastSeenSeqNo: Long = 0)
class UpdateFields(@JvmField val text: String?)

class PlainMessage {
    class Item(@JvmField val timestamp: Long)
}
