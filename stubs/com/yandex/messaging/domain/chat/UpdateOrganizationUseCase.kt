// Stand-in for the chat SDK's UpdateOrganizationUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.chat

@Suppress("unused")
class UpdateOrganizationUseCase
