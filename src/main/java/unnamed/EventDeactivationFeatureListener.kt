/*
 * Feature callback that enables EventDeactivator only when the event deactivation check reports
 * enabled.
 */
package unnamed

import com.facebook.internal.FeatureManager

internal object EventDeactivationFeatureListener : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            EventDeactivator.enable()
        }
    }
}
