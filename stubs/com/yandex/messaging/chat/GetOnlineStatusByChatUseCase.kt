// Stand-in for the chat SDK's GetOnlineStatusByChatUseCase (the rest of the maker's library): a chat's online state (for
// the chat list's rows too); holds what its factory or the graph gives it.
package com.yandex.messaging.chat

class GetOnlineStatusByChatUseCase(vararg val given: Any?)
