// Stand-in for the chat SDK's GetDisplayUserStatusUseCase (the maker's library), a use case the mention list is given.
package com.yandex.messaging.domain.statuses

@Suppress("unused")
class GetDisplayUserStatusUseCase
