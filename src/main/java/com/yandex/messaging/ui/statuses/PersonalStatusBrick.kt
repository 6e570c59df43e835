/*
 * Shows the current user's personal status and opens the status picker when tapped. On attach it
 * combines the connection-status flow with the current-status flow, so once both have emitted,
 * each new value from either one re-binds the UI; the combined flow is collected in the brick's
 * scope.
 */
package com.yandex.messaging.ui.statuses

import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase
import com.yandex.messaging.domain.statuses.StatusAvailability
import com.yandex.messaging.internal.GetConnectionStatusUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import unnamed.BaseBrick
import unnamed.ConnectionStatus
import dagger.internal.Provider

class PersonalStatusBrick(
    override val ui: UserStatusUi,
    private val getCurrentPersonalStatusUseCase: GetCurrentPersonalStatusUseCase,
    private val connectionStatusUseCase: GetConnectionStatusUseCase,
    private val choosePersonalStatusDialog: Provider<ChoosePersonalStatusDialog>
) : BaseBrick<UserStatusUi>() {

    override fun onBrickAttach() {
        super.onBrickAttach()
        combine(
            connectionStatusUseCase(Unit),
            getCurrentPersonalStatusUseCase(Unit)
        ) {
            // A null status falls back to the Default availability with no custom text. The second
            // bind argument is true only when the connection is exactly Connected.
            connectionStatus, status ->
            ui.bind(
                UserStatusViewData.create(status?.status ?: StatusAvailability.Default, customStatus = status?.custom),
                connectionStatus == ConnectionStatus.Connected
            )
        }.launchIn(brickScope())

        ui.root.setOnClickListener {
            choosePersonalStatusDialog.get().show()
        }
    }
}
