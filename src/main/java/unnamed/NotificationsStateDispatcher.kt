/*
 * Reads the "disable_all_notifications" preference and posts its negation to the logic handler,
 * where the handler performs either an enabled action or an enabled-sync action through the action
 * holder. The preference is read on the caller's thread when the post method is called. The posted
 * action therefore carries that value, even if the preference changes before the handler runs.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Handler
import com.yandex.messaging.domain.ProcessCloudMessageUseCase

internal class NotificationsStateDispatcher(
    private val logicHandler: Handler,
    private val actionsHolder: FeatureProvider<StateAction>,
    private val viewPreferences: SharedPreferences,
    private val processCloudMessageUseCase: ProcessCloudMessageUseCase,
    private val profileScope: ProfileRemovalCoroutineScope
) {
    fun postEnabled() {
        val enabled = notificationsEnabled
        logicHandler.post { sendEnabled(enabled) }
    }

    fun postEnabledSync() {
        val enabled = notificationsEnabled
        logicHandler.post { sendEnabledSync(enabled) }
    }

    private fun sendEnabled(enabled: Boolean) {
        actionsHolder.get().perform(NotificationsEnabledAction(enabled))
    }

    /**
     * A missing preference counts as not disabled, so notifications default to enabled.
     */
    private val notificationsEnabled: Boolean
        get() = !viewPreferences.getBoolean("disable_all_notifications", false)

    private fun sendEnabledSync(enabled: Boolean) {
        actionsHolder.get().perform(NotificationsEnabledSyncAction(enabled))
    }
}
