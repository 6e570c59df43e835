// Stand-in for the chat SDK's GetPersonalOrganizationsUseCase (the rest of the maker's library), a type the profile
// graph holds a provider of: the user's organizations, as the server (which can't be had) last gave them.
package com.yandex.messaging.domain.personal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.FlowUseCase

class GetPersonalOrganizationsUseCase : FlowUseCase<Unit, List<GetPersonalOrganizationsUseCase.Organization>> {
    class Organization(private val id: Long, private val name: String) {
        fun id() = id
        fun name() = name
    }

    val organizations = MutableStateFlow<List<Organization>>(emptyList())

    override fun execute(params: Unit): Flow<List<Organization>> = organizations
}
