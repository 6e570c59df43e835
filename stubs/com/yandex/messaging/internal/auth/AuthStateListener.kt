// Stand-in for the chat SDK's AuthStateListener (the rest of the maker's library): told of each
// change of the profile's sign-in state.
package com.yandex.messaging.internal.auth

interface AuthStateListener {
    fun onAuthStateChanged(state: AuthorizationObservable.AuthState)
}
