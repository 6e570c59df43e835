// Stand-in for the chat SDK's GetUnreadCountUseCase (the rest of the maker's library): holds what it is built from.
package com.yandex.messaging.domain.unreadcount

@Suppress("unused", "CanBeParameter")
class GetUnreadCountUseCase(vararg val given: Any?)
