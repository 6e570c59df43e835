// Stand-in for the chat SDK's PersonalOrganizationsAdapterDependenciesFactory (the rest of the maker's library): a
// provider of the organizations list's dependencies, which hold what it is given.
package com.yandex.messaging.ui.settings

import dagger.internal.Provider

class PersonalOrganizationsAdapterDependenciesFactory private constructor(private val given: Array<out Any?>) : Provider<PersonalOrganizationsAdapter.Dependencies> {
    override fun get() = PersonalOrganizationsAdapter.Dependencies(*given)
    companion object { @JvmStatic fun create(vararg given: Any?) = PersonalOrganizationsAdapterDependenciesFactory(given) }
}
