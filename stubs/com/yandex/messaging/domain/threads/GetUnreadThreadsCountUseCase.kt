// Stand-in for the chat SDK's GetUnreadThreadsCountUseCase (the rest of the maker's library): the unread threads' count, made by the main screen's scope;
// it keeps what it is given.
package com.yandex.messaging.domain.threads

@Suppress("unused")
class GetUnreadThreadsCountUseCase(vararg val given: Any?)
