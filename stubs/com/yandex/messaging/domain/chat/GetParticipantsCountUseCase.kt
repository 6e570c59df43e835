// Stand-in for the chat SDK's GetParticipantsCountUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.domain.chat

class GetParticipantsCountUseCase(vararg val given: Any?)
