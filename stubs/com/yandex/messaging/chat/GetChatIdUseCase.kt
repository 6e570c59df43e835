// Stand-in for the chat SDK's GetChatIdUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.chat

@Suppress("unused")
class GetChatIdUseCase
