// Stand-in for the chat SDK's pinned chats provider (the rest of the maker's library): the pinned chats the server
// (which can't be had) last sent to the user's component; nothing until it sends some.
package com.yandex.messaging.internal.authorized

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import unnamed.PinnedChats

class PinnedChatsProvider {
    val fromServer = MutableStateFlow<PinnedChats?>(null)

    fun observe(): Flow<PinnedChats> = fromServer.filterNotNull()
}
