// Stand-in for the chat SDK's PendingStarsStorage (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.data

/** Stars set on messages that the server has not confirmed yet. */
class PendingStarsStorage {
    val pending = mutableMapOf<com.yandex.messaging.core.net.entities.proto.message.MessageRef, Boolean>()

    fun findPending(ref: com.yandex.messaging.core.net.entities.proto.message.MessageRef) = pending[ref]
}
