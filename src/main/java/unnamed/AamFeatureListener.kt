/*
 * Feature callback that enables AamFeature when the AAM check reports enabled; otherwise it does
 * nothing.
 */
package unnamed

import com.facebook.internal.FeatureManager

internal object AamFeatureListener : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            AamFeature.enable()
        }
    }
}
