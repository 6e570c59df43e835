/*
 * The logout sheet's user choices, and the events its view model sends: log out (with the
 * behaviour), delete the account, close, or a failure.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour

enum class LogoutBottomsheetWish { LOGOUT_THIS_APP, LOGOUT_ALL_APPS, CANCEL, DELETE_ACCOUNT, COLLAPSE }

sealed interface Event {
    class LogoutRequest(val properties: LogoutProperties, val behaviour: LogoutBehaviour) : Event
    class DeleteAccount(val properties: LogoutProperties) : Event
    object Dismiss : Event
    class Failure(val throwable: Throwable) : Event
}
