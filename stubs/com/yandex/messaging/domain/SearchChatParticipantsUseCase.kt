// Stand-in for the chat SDK's SearchChatParticipantsUseCase (the rest of the maker's library): searches a chat's
// participants; it holds what its factory is given.
package com.yandex.messaging.domain

class SearchChatParticipantsUseCase(vararg val given: Any?)
