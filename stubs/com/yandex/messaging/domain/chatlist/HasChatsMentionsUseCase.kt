// Stand-in for the chat SDK's HasChatsMentionsUseCase (the rest of the maker's library): whether a chat mentions the user, made by the main screen's scope;
// it keeps what it is given.
package com.yandex.messaging.domain.chatlist

@Suppress("unused")
class HasChatsMentionsUseCase(vararg val given: Any?)
