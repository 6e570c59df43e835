// Stand-in for the chat SDK's GetUnreadCountUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.unreadcount

@Suppress("unused")
class GetUnreadCountUseCase
