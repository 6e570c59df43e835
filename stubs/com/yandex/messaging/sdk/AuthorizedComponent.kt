// Stand-in for the chat SDK's AuthorizedComponent (the rest of the maker's library): what the profile graph
// builds the signed-in account's scope with (a builder that makes it from the account's credentials).
package com.yandex.messaging.sdk

import com.yandex.messaging.internal.authorized.AuthorizedDependencies
import unnamed.Credentials

@Suppress("unused")
class AuthorizedComponent {
    fun interface Builder {
        fun create(args: Credentials): AuthorizedDependencies
    }
}
