// Stand-in for the chat SDK's GetChatListUseCase (the rest of the maker's library): the chat list's use case, holding
// the dispatchers, cache, repository and storage it is given.
package com.yandex.messaging.domain.chatlist

class GetChatListUseCase(vararg val given: Any?)
