// Stand-in for the chat SDK's GetCurrentOrgUnreadCountUseCase (the rest of the maker's library): the current organization's unread count, made by the main screen's scope;
// it keeps what it is given.
package com.yandex.messaging.domain.unreadcount

@Suppress("unused")
class GetCurrentOrgUnreadCountUseCase(vararg val given: Any?)
