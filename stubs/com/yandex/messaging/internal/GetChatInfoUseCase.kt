// Stand-in for the chat SDK's GetChatInfoUseCase (the rest of the maker's library): holds what it is built from.
package com.yandex.messaging.internal

@Suppress("unused", "CanBeParameter")
class GetChatInfoUseCase(vararg val given: Any?)
