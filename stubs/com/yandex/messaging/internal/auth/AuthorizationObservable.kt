// Stand-in for the chat SDK's AuthorizationObservable (the rest of the maker's library): the
// profile's sign-in state; sign-in is not rebuilt, so a profile stays anonymous. A subscriber hears
// what the current state asks of it (sign in, bind a phone, done); the state never changes here, so
// its subscription holds nothing to end.
package com.yandex.messaging.internal.auth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.AuthorizationCallbacks
import unnamed.Subscription

class AuthorizationObservable {
    enum class AuthState { LimitedAnonymous, AuthorizedPassport, LimitedPassport, Syncing, Upgrading }

    val authStates: StateFlow<AuthState?> = MutableStateFlow(AuthState.LimitedAnonymous)

    fun subscribe(callbacks: AuthorizationCallbacks): Subscription {
        callbacks.onStart()
        when (authStates.value) {
            AuthState.AuthorizedPassport -> callbacks.onAuthorized()
            AuthState.LimitedPassport -> callbacks.onBindPhoneRequired()
            AuthState.LimitedAnonymous -> callbacks.onLoginRequested()
            else -> Unit
        }
        return Subscription.EMPTY
    }

    fun <T> mapState(mapper: (AuthState?) -> T): T = mapper(authStates.value)
}
