// Stand-in for the chat SDK's generated factories of the organizations list (the rest of the maker's library): the row
// binder holds the providers it is given; the adapter is the plain PersonalOrganizationsAdapter (its items are set later).
package com.yandex.messaging.ui.settings

import unnamed.GivenFactory

object PersonalOrganizationsItemBinderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PersonalOrganizationsAdapter.ItemBinder(*given) }
}

object PersonalOrganizationsAdapterFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PersonalOrganizationsAdapter() }
}
