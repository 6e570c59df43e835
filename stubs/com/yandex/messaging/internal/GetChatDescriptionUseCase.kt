// Stand-in for the chat SDK's GetChatDescriptionUseCase (the rest of the maker's library): holds what its factory is
// given.
package com.yandex.messaging.internal

class GetChatDescriptionUseCase(vararg val given: Any?)
