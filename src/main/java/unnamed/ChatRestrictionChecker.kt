/*
 * Decides whether a chat is restricted: only when threads are enabled by experiment or the
 * environment is internal is the chat matched against the backend threads config restrictions.
 */
package unnamed

import com.yandex.messaging.MessagingFlags
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.backendconfig.BackendConfigBridge

class ChatRestrictionChecker(
    private val backendConfigBridge: BackendConfigBridge,
    private val experimentConfig: ExperimentConfig,
    private val environment: MessengerEnvironment,
) {
    /**
     * The getter is evaluated on every read, so flag or environment changes apply without creating
     * a new checker.
     */
    val isFeatureEnabled: Boolean
        get() = experimentConfig.isEnabled(MessagingFlags.THREADS) || MessengerEnvironments.isInternal(environment)

    fun isChatRestricted(chatInfo: ChatInfo): Boolean {
        // The backend config is only consulted when the feature is enabled.
        return isFeatureEnabled &&
            RestrictionChecks.matches(backendConfigBridge.getConfig().threadsConfig.restrictions, chatInfo)
    }
}
