// Stand-in for the chat SDK's ConnectedChatOpenBotRequestUseCase (the rest of the maker's library): sends the bot request of a chat that opened.
package com.yandex.messaging.domain.botrequest

interface ConnectedChatOpenBotRequestUseCase {
    suspend fun run()
}
