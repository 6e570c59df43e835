// Stand-in for the chat SDK's UpdateOrganizationResult (the rest of the maker's library): the answer to moving a chat to an organization.
package com.yandex.messaging.core.net.entities

sealed class UpdateOrganizationResult {
    object Success : UpdateOrganizationResult()

    class UserError(val users: List<User>) : UpdateOrganizationResult()

    object Error : UpdateOrganizationResult()

    class User(val displayName: String)
}
