// Stand-in for the chat SDK's AuthorizedComponentHolder (the rest of the maker's library): holds the signed-in
// account's scope: asked for after the session has credentials, it builds the scope with the profile's builder
// and hands the same one to each who asks.
package com.yandex.messaging.internal.authorized

import com.yandex.messaging.internal.auth.AuthSession
import com.yandex.messaging.sdk.AuthorizedComponent
import dagger.internal.Provider

class AuthorizedComponentHolder(
    private val builder: Provider<AuthorizedComponent.Builder>?,
    private val session: AuthSession?
) {
    private var component: AuthorizedDependencies? = null

    /** The account's scope, built on the first ask after the session has credentials; null before. */
    @Synchronized
    fun component(): AuthorizedDependencies? {
        if (component == null) {
            val credentials = session?.credentials() ?: return null
            component = builder!!.get().create(credentials)
        }
        return component
    }
}
