// Stand-in for the chat SDK's AuthorizationObservable (the rest of the maker's library): the
// profile's sign-in state; sign-in is not rebuilt, so a profile stays anonymous.
package com.yandex.messaging.internal.auth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AuthorizationObservable {
    enum class AuthState { LimitedAnonymous, AuthorizedPassport, LimitedPassport, Syncing, Upgrading }

    val authStates: StateFlow<AuthState?> = MutableStateFlow(AuthState.LimitedAnonymous)

    fun isAuthorized() = authStates.value == AuthState.AuthorizedPassport
}
