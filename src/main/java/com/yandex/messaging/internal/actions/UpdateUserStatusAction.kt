/*
 * Sends a status update through the component's status updater. The update callback calls onFail
 * when the update failed, then always finishes the action. Any later UpdateUserStatusAction may
 * replace this one. canSkip compares availability and then timestamp with the previous action.
 * clear cancels a pending update.
 */
package com.yandex.messaging.internal.actions

import com.yandex.messaging.Cancelable
import com.yandex.messaging.internal.authorized.AuthorizedDependencies
import unnamed.StatusData
import unnamed.BaseAuthorizedAction
import unnamed.ChatAction

internal class UpdateUserStatusAction(
    private val statusData: StatusData,
    private val onFail: () -> Unit
) : BaseAuthorizedAction() {
    /**
     * Holds the handle of the pending update. It is empty until start runs and is reset by clear.
     */
    private var cancelable = Cancelable.empty()
    override fun canReplace(action: ChatAction): Boolean {
        return action is UpdateUserStatusAction
    }

    override fun canSkip(prevAction: ChatAction): Boolean {
        val action = prevAction as? UpdateUserStatusAction

        val prevTypeId = action?.statusData?.availability
        val currentTypeId = statusData.availability
        // Example: a previous action with the same availability and the same utcTimestamp can be
        // skipped. A different timestamp or availability returns false.
        if (prevTypeId == currentTypeId) {
            val prevUtcTimestamp = action?.statusData?.utcTimestamp
            val currentUtcTimestamp = statusData.utcTimestamp

            return prevUtcTimestamp == currentUtcTimestamp
        }

        return false
    }

    override fun clear() {
        super.clear()
        // Cancels the in-flight update, then swaps in an empty handle. A later clear then only
        // cancels that empty handle.
        cancelable.cancel()
        cancelable = Cancelable.empty()
    }

    override fun start(component: AuthorizedDependencies) {
        cancelable = component.getStatusUpdater()
            .updateStatus(statusData) { failed ->
                if (failed) {
                    onFail()
                }
                finish()
            }
    }
}
