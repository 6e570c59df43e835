/*
 * Decides which logout options a bottom sheet offers for one account and turns user choices into
 * one-shot events. start saves the properties and, after a short delay, logic checks the account.
 * It then either emits a state with button flags or, when neither deletion nor device logout
 * applies, requests a client-token logout at once. Account lookup errors become Failure events.
 * wish builds events from the properties saved by start, so start must run first.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.di.GlobalComponentProvider
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.TimeSpanConversions
import unnamed.TimeSpans

internal class LogoutBottomsheetViewModel : ViewModel() {
    /**
     * Set by start and read by wish, so calling wish before start throws when the property is
     * accessed.
     */
    private lateinit var currentProperties: LogoutProperties

    /**
     * replay = 1 keeps the latest UiState, so a collector that subscribes after logic has run
     * still gets the buttons to draw.
     */
    private val _state = MutableSharedFlow<UiState>(replay = 1)
    /**
     * No replay or buffer: emit waits for the current subscribers, and an event emitted while
     * there are none is lost.
     */
    private val _events = MutableSharedFlow<Event>()
    private val component: PassportProcessGlobalComponent =
        GlobalComponentProvider.getPassportProcessGlobalComponent()

    val state: SharedFlow<UiState> get() = _state
    val events: SharedFlow<Event> get() = _events

    sealed interface UiState {
        data class ShowButtons(val uid: Uid, val showYandex: Boolean, val showDelete: Boolean, val showLogoutOnDevice: Boolean) : UiState
    }

    /**
     * Reads the account list again on each call; an unknown uid throws, and logic catches that as
     * a Failure event.
     */
    private fun getMasterAccount(uid: Uid): MasterAccount =
        component.accountsRetriever.retrieve().findAccount(uid) ?: throw PassportAccountNotFoundException(uid)

    /**
     * True for limited or restricted accounts and for both internal environments; such accounts
     * get no delete button.
     */
    private fun isSpecialAccount(properties: LogoutProperties): Boolean = getMasterAccount(properties.uid).isLimited ||
            getMasterAccount(properties.uid).isRestricted ||
            properties.uid.environment == Environment.INTERNAL_PRODUCTION ||
            properties.uid.environment == Environment.INTERNAL_TESTING

    /**
     * True when either the process-wide properties or these logout properties are white-label.
     */
    private fun shouldShowYandex(logoutProperties: LogoutProperties) =
        component.properties.isWhiteLabel || logoutProperties.isWhiteLabel

    fun start(properties: LogoutProperties) {
        this.currentProperties = properties
        viewModelScope.launch {
            delay(TimeSpanConversions.toMillis(TimeSpans.of(0, 0, 0, 0, 20)))
            logic(properties)
        }
    }

    /**
     * Example: a restricted account with canLogoutOnDevice false gives showDelete false and
     * showLogoutOnDevice false, so no state is emitted and a DROP_CLIENT_TOKEN logout is
     * requested.
     */
    private suspend fun logic(properties: LogoutProperties) = try {
        val showDelete = !isSpecialAccount(properties)
        val showLogoutOnDevice = properties.canLogoutOnDevice
        if (!showLogoutOnDevice && !showDelete) {
            // Nothing to choose from: log out of this app right away.
            _events.emit(Event.LogoutRequest(properties, LogoutBehaviour.DROP_CLIENT_TOKEN))
        } else {
            _state.emit(
                UiState.ShowButtons(
                    uid = properties.uid,
                    showYandex = !shouldShowYandex(properties),
                    showDelete = showDelete,
                    showLogoutOnDevice = showLogoutOnDevice,
                )
            )
        }
    } catch (t: Exception) {
        _events.emit(Event.Failure(t))
    }

    /**
     * Each choice launches its own coroutine, so the caller is never suspended. CANCEL and
     * COLLAPSE both end in Dismiss, and the two logout choices differ only in their
     * LogoutBehaviour.
     */
    fun wish(wish: LogoutBottomsheetWish) {
        when (wish) {
            LogoutBottomsheetWish.LOGOUT_THIS_APP -> viewModelScope.launch { _events.emit(Event.LogoutRequest(currentProperties, LogoutBehaviour.DROP_CLIENT_TOKEN)) }
            LogoutBottomsheetWish.LOGOUT_ALL_APPS -> viewModelScope.launch { _events.emit(Event.LogoutRequest(currentProperties, LogoutBehaviour.DROP_X_TOKEN)) }
            LogoutBottomsheetWish.CANCEL -> viewModelScope.launch { _events.emit(Event.Dismiss) }
            LogoutBottomsheetWish.DELETE_ACCOUNT -> viewModelScope.launch { _events.emit(Event.DeleteAccount(currentProperties)) }
            LogoutBottomsheetWish.COLLAPSE -> viewModelScope.launch { _events.emit(Event.Dismiss) }
        }
    }
}
