// Stand-in for the chat SDK's GetChatParticipantsUseCase (the rest of the maker's library): a chat's participants; it
// holds what its factory is given.
package com.yandex.messaging.domain

class GetChatParticipantsUseCase(vararg val given: Any?)
