// Stand-in for the chat SDK's MetadataInteractor (the rest of the maker's library), a type the profile graph holds a
// provider of: the metadata of a chat or a user, as the server (which can't be had) last gave it; null until then.
package com.yandex.messaging.domain

import com.yandex.messaging.core.net.entities.Metadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MetadataInteractor {
    private val chats = mutableMapOf<String, MutableStateFlow<Metadata?>>()
    private val users = mutableMapOf<String, MutableStateFlow<Metadata?>>()

    private fun of(map: MutableMap<String, MutableStateFlow<Metadata?>>, id: String) = synchronized(map) { map.getOrPut(id) { MutableStateFlow(null) } }

    fun update(chatId: String, metadata: Metadata) {
        of(chats, chatId).value = metadata
    }

    fun updateUser(userId: String, metadata: Metadata) {
        of(users, userId).value = metadata
    }

    fun observeMetadata(chatId: String): Flow<Metadata?> = of(chats, chatId)

    fun observeUserMetadata(userId: String): Flow<Metadata?> = of(users, userId)
}
