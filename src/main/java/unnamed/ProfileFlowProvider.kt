/*
 * Exposes a SuspendingFlow of ProfileComponent values for callers to collect.
 */
package unnamed

import com.yandex.messaging.profile.ProfileComponent

interface ProfileFlowProvider {
    fun profileFlow(): SuspendingFlow<ProfileComponent>
}
