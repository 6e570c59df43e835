/*
 * Feature callback that enables IapAutoLogger only when the in-app purchase logging check reports
 * enabled.
 */
package unnamed

import com.facebook.internal.FeatureManager

internal object IapLoggingFeatureListener : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            IapAutoLogger.enable()
        }
    }
}
