// Stand-in for the chat SDK's OrganizationsSource and its generated factory (the rest of the maker's library): the
// organizations the chooser's adapter lists; it holds what its factory is given (analytics, the organizations repository).
package com.yandex.messaging.ui.settings

import unnamed.GivenFactory

class OrganizationsSource(vararg val given: Any?)

class OrganizationsSourceFactory private constructor(given: Array<out Any?>) : GivenFactory<OrganizationsSource>(given, { OrganizationsSource(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = OrganizationsSourceFactory(given)
    }
}
