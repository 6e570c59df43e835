// Stand-in for the chat SDK's GetChatRightsUseCase (the rest of the maker's library): the user's
// rights in a chat as they change, read from the chat's info.
package com.yandex.messaging.internal.chat.info.settings.domain

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.GetChatInfoUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.ChatRights

class GetChatRightsUseCase(private val getChatInfoUseCase: GetChatInfoUseCase) {
    fun execute(chatRequest: ChatRequest): Flow<ChatRights> = getChatInfoUseCase.execute(chatRequest).map { ChatRights.Factory.create(it.rights) }

    fun observe(chatRequest: ChatRequest): Flow<ChatRights> = execute(chatRequest)
}
