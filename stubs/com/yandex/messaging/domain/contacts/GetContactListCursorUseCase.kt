// Stand-in for the chat SDK's GetContactListCursorUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.contacts

@Suppress("unused")
class GetContactListCursorUseCase
