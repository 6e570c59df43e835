/*
 * Drives one sign-in attempt: it subscribes to the authorization observable, reacts to
 * login-requested and bind-phone events by launching activities through the starter brick, and
 * ends the attempt with onSuccess or onError. Activity results come back through two callbacks
 * registered in the brick under request codes derived from this object. Those callbacks are
 * removed whenever the attempt ends. startAuthProcess resets the shared active flag and
 * subscription, and handleSuccess or handleError clear them, so the outcome is reported at most
 * once per start.
 */
package com.yandex.messaging.ui.auth

import android.app.Activity
import android.content.Intent
import com.yandex.messaging.internal.auth.AuthorizationObservable
import unnamed.AuthorizationCallbacks
import unnamed.PassportActivityResultProcessor
import unnamed.PassportIntentProvider
import unnamed.Subscription

abstract class AuthProcessor
constructor(
    private val configuration: Configuration,
    private val authStarterBrick: AuthStarterBrick,
    private val authorizationObservable: AuthorizationObservable,
    private val passportIntentProvider: PassportIntentProvider,
    private val passportActivityResultProcessor: PassportActivityResultProcessor
) {

    class Wrapper(
        private val authStarterBrick: AuthStarterBrick,
        private val authorizationObservable: AuthorizationObservable,
        private val passportIntentProvider: PassportIntentProvider,
        private val passportActivityResultProcessor: PassportActivityResultProcessor
    ) {

        /**
         * Creates a processor bound to the given callbacks and starts it at once. The returned
         * subscription closes that attempt's authorization subscription. onError does nothing
         * unless supplied.
         */
        fun withAuth(
            configuration: Configuration,
            source: String,
            onSuccess: () -> Unit,
            onError: () -> Unit = { }
        ): Subscription {
            return CallbackAuthProcessor(
                source,
                configuration,
                onSuccess,
                onError,
                authStarterBrick,
                authorizationObservable,
                passportIntentProvider,
                passportActivityResultProcessor
            )
                .startAuth()
        }

        private class CallbackAuthProcessor(
            override val source: String,
            configuration: Configuration,
            private val onSuccessCallback: () -> Unit,
            private val onErrorCallback: () -> Unit,
            authStarterBrick: AuthStarterBrick,
            authorizationObservable: AuthorizationObservable,
            passportIntentProvider: PassportIntentProvider,
            passportActivityResultProcessor: PassportActivityResultProcessor
        ) : AuthProcessor(
            configuration,
            authStarterBrick,
            authorizationObservable,
            passportIntentProvider,
            passportActivityResultProcessor
        ) {

            override fun onSuccess() = onSuccessCallback()

            override fun onError() = onErrorCallback()

        }

    }


    // When true, an account that still needs a bound phone counts as authorized. When false, the
    // bind-phone activity is launched instead.
    data class Configuration(
        val isLimitedPassportAllowed: Boolean = true
    )

    protected abstract val source: String

    // Every closeAuthSubscription call sets this. startAuthProcess clears it just before
    // subscribing, so it can detect a close that happened during subscribe.
    private var cancelRequested = false

    // Request codes come from this instance's hash code, so processors sharing one brick normally
    // get different codes. For example, a hash of 1000 gives 1000 for login and 1001 for bind
    // phone.
    private val loginRequestCode: Int by lazy { hashCode() }
    private val bindPhoneRequestCode: Int by lazy { loginRequestCode + 1 }

    private var authSubscription: Subscription = Subscription.EMPTY

    // Guards handleSuccess and handleError so that only the first outcome after a start runs
    // cleanup and a callback. Both of them set it to false.
    private var active: Boolean = true


    protected fun startAuthProcess(startAuthorization: Boolean = true): Subscription {
        active = true

        registerCallbacks()
        closeAuthSubscription()

        cancelRequested = false
        // If the listener ends the attempt synchronously inside subscribe, its close runs before
        // authSubscription is assigned and leaves cancelRequested true. The check below then
        // closes the new subscription.
        authSubscription = authorizationObservable.subscribe(AuthorizationListener(startAuthorization))

        if (cancelRequested) {
            closeAuthSubscription()
        }

        return object : Subscription {
            override fun close() {
                resetState()
            }
        }
    }

    open fun startAuth(): Subscription {
        return startAuthProcess()
    }

    protected open fun onSuccess() = Unit

    protected open fun onError() = Unit

    private fun resetState() {
        removeRequestCallbacks()
        closeAuthSubscription()
    }

    private fun closeAuthSubscription() {
        authSubscription.close()
        authSubscription = Subscription.EMPTY

        cancelRequested = true
    }

    private fun removeRequestCallbacks() {
        authStarterBrick.removeCallback(loginRequestCode)
        authStarterBrick.removeCallback(bindPhoneRequestCode)
    }

    private fun handleError() {
        if (active) {
            resetState()
            onError()
        }
        active = false
    }

    private fun handleSuccess() {
        if (active) {
            resetState()
            onSuccess()
        }
        active = false
    }

    private fun registerCallbacks() {
        authStarterBrick.addCallback(loginRequestCode, FallbackResultCallback())
        authStarterBrick.addCallback(bindPhoneRequestCode, PassportResultCallback())
    }

    // Receives the login activity's result. A result that tryProcessResult does not accept ends
    // the attempt with an error. An accepted result triggers no callback here.
    private inner class FallbackResultCallback : AuthStarterBrick.AuthResultCallback {

        override fun onCancel() {
            // Intentionally empty
        }

        override fun onResult(resultCode: Int, data: Intent?) {
            if (!passportActivityResultProcessor.tryProcessResult(resultCode, data)) {
                handleError()
            }
        }
    }

    private inner class PassportResultCallback : AuthStarterBrick.AuthResultCallback {

        override fun onCancel() {
            // Intentionally empty
        }

        /**
         * Only RESULT_OK from the bind-phone activity is passed to the processor. Any other code,
         * such as a cancel, ends the attempt with an error.
         */
        override fun onResult(resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                passportActivityResultProcessor.onResult(resultCode, data)
            } else {
                handleError()
            }
        }
    }

    private inner class AuthorizationListener(private val startAuthorization: Boolean) : AuthorizationCallbacks {

        override fun onStart() {
            // Intentionally empty
        }

        /**
         * With startAuthorization false, the attempt only listens: no activity is launched and the
         * brick callbacks are dropped. A null login intent launches nothing.
         */
        override fun onLoginRequested() {
            if (startAuthorization) {
                passportIntentProvider.loginIntent(source)?.let {
                    authStarterBrick.startAuthActivity(it, loginRequestCode)
                }
            } else {
                removeRequestCallbacks()
            }
        }

        override fun onTimeout() {
            // Intentionally empty
        }

        override fun onAuthorized() {
            handleSuccess()
        }

        override fun onBindPhoneRequired() {
            if (configuration.isLimitedPassportAllowed) {
                handleSuccess()
            } else {
                if (startAuthorization) {
                    passportIntentProvider.bindPhoneIntent(null)?.also {
                        authStarterBrick.startAuthActivity(it, bindPhoneRequestCode)
                    }
                } else {
                    removeRequestCallbacks()
                }
            }
        }

    }

}
