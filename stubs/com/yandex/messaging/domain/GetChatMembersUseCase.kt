// Stand-in for the chat SDK's GetChatMembersUseCase (the rest of the maker's library): a chat's members; it holds what
// its factory is given.
package com.yandex.messaging.domain

class GetChatMembersUseCase(vararg val given: Any?)
