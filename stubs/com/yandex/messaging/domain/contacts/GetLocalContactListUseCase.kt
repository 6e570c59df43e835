// Stand-in for the chat SDK's GetLocalContactListUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.contacts

@Suppress("unused")
class GetLocalContactListUseCase
