/*
 * Tracks the current profile's authorization state and turns it into a short status string for
 * waiting callbacks. The init block follows profile changes on the main thread. It cancels the
 * previous profile's collector, so only the newest profile's auth states reach onAuthStateChanged.
 * That method stores each state and, when the state maps to a status, runs and then clears the
 * auth callbacks. onActivityResult runs and clears the activity-result callbacks with the stored
 * status.
 */
package com.yandex.messaging.calls

import android.app.Activity
import android.content.Intent
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.profile.ProfileHolder
import unnamed.AnalyticsReporter
import unnamed.CoroutineScopes
import unnamed.QuasarCallApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class QuasarCallApiImpl(
    private val profileHolder: ProfileHolder,
    private val analytics: AnalyticsReporter,
    coroutineScopes: CoroutineScopes,
) : QuasarCallApi {

    private var job: Job? = null
    private var authState: AuthorizationObservable.AuthState? = null
    private val authStateCallbacks = mutableListOf<(String?) -> Unit>()
    private val activityResultCallbacks = mutableListOf<(String?) -> Unit>()

    init {
        coroutineScopes.scope.launch(Dispatchers.Main.immediate) {
            profileHolder.profiles.collect { profile ->
                job?.cancel()
                job = launch {
                    profile.authorization.authStates.collect { state ->
                        onAuthStateChanged(state)
                    }
                }
            }
        }
    }

    private fun statusString(state: AuthorizationObservable.AuthState) = when (state) {
        AuthorizationObservable.AuthState.LimitedAnonymous -> "L"
        AuthorizationObservable.AuthState.AuthorizedPassport -> "U"
        AuthorizationObservable.AuthState.LimitedPassport -> "Lu"
        // Transitional states map to null, so pending callbacks keep waiting until a settled state
        // arrives.
        AuthorizationObservable.AuthState.Syncing, AuthorizationObservable.AuthState.Upgrading -> null
    }

    private fun onAuthStateChanged(state: AuthorizationObservable.AuthState?) {
        authState = state
        val s = state?.let { statusString(it) }
        s ?: return
        authStateCallbacks.forEach { it.invoke(s) }
        authStateCallbacks.clear()
    }

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // A successful result first fires the auth callbacks with "U"; authState is then
            // AuthorizedPassport, so the activity-result callbacks also get "U".
            onAuthStateChanged(AuthorizationObservable.AuthState.AuthorizedPassport)
        }
        val s = authState?.let { statusString(it) }
        s ?: return
        activityResultCallbacks.forEach { it.invoke(s) }
        activityResultCallbacks.clear()
    }
}
