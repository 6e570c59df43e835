// Stand-in for the chat SDK's PersonalOrganizationsAdapterDependenciesFactory (the rest of the maker's library): a
// provider of the organizations list's dependencies, which hold what it is given.
package com.yandex.messaging.ui.settings

import unnamed.GivenFactory

object PersonalOrganizationsAdapterDependenciesFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<PersonalOrganizationsAdapter.Dependencies>(given) { PersonalOrganizationsAdapter.Dependencies(*given) } }
