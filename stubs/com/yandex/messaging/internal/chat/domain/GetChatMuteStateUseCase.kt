// Stand-in for the chat SDK's GetChatMuteStateUseCase (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.chat.domain

@Suppress("unused")
class GetChatMuteStateUseCase(private vararg val given: Any?)
