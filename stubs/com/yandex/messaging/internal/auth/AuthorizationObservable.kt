// Stand-in for the chat SDK's AuthorizationObservable (the rest of the maker's library): the
// profile's sign-in state; sign-in is not rebuilt, so a profile stays anonymous unless its state is
// set (setAuthState), which the subscribed listeners are told. A callbacks subscriber hears what the
// current state asks of it (sign in, bind a phone, done); an observer hears each state's step.
package com.yandex.messaging.internal.auth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.AuthorizationCallbacks
import unnamed.Subscription

class AuthorizationObservable : unnamed.SessionState {
    enum class AuthState { LimitedAnonymous, AuthorizedPassport, LimitedPassport, Syncing, Upgrading }

    private val states = MutableStateFlow<AuthState?>(AuthState.LimitedAnonymous)
    private val listeners = mutableListOf<AuthStateListener>()

    val authStates: StateFlow<AuthState?> = states

    fun getAuthState(): AuthState = states.value ?: AuthState.LimitedAnonymous

    fun isAuthorized() = authStates.value == AuthState.AuthorizedPassport

    fun setAuthState(state: AuthState) {
        states.value = state
        listeners.toList().forEach { it.onAuthStateChanged(state) }
    }

    fun subscribe(listener: AuthStateListener): Subscription {
        listeners += listener
        return Subscription { listeners -= listener }
    }

    fun subscribe(callbacks: AuthorizationCallbacks): Subscription {
        val listener = object : AuthStateListener {
            override fun onAuthStateChanged(state: AuthState) {
                when (state) {
                    AuthState.AuthorizedPassport -> callbacks.onAuthorized()
                    AuthState.LimitedPassport -> callbacks.onBindPhoneRequired()
                    AuthState.LimitedAnonymous -> callbacks.onLoginRequested()
                    else -> Unit
                }
            }
        }
        callbacks.onStart()
        listener.onAuthStateChanged(getAuthState())
        return subscribe(listener)
    }

    /** The profile screen's form: sign-in started, signed out, signed in, reloading, signed in again. */
    fun observe(listener: unnamed.AuthorizationListener): Subscription {
        var last: AuthState? = null
        val stateListener = object : AuthStateListener {
            override fun onAuthStateChanged(state: AuthState) {
                when (state) {
                    AuthState.AuthorizedPassport, AuthState.LimitedPassport ->
                        if (last == AuthState.Upgrading) listener.onReauthorized() else listener.onAuthorized()
                    AuthState.LimitedAnonymous -> listener.onUnauthorized()
                    AuthState.Syncing -> listener.onLoadingStarted()
                    AuthState.Upgrading -> listener.onReloading()
                }
                last = state
            }
        }
        stateListener.onAuthStateChanged(getAuthState())
        return subscribe(stateListener)
    }

    fun <T> mapState(mapper: (AuthState?) -> T): T = mapper(authStates.value)
}
