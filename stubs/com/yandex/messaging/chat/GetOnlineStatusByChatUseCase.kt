// Stand-in for the chat SDK's GetOnlineStatusByChatUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.chat

class GetOnlineStatusByChatUseCase(vararg val given: Any?)
