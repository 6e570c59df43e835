// Stand-in for the chat SDK's GetChatAliasUseCase (the rest of the maker's library): a chat's public alias; it holds
// what its factory is given.
package com.yandex.messaging.internal.authorized.chat

class GetChatAliasUseCase(vararg val given: Any?)
