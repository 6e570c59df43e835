/*
 * Feature callback that enables ModelManager when the privacy protection check reports enabled; a
 * disabled result is ignored.
 */
package unnamed

import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager

internal object PrivacyProtectionFeatureListener : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            ModelManager.enable()
        }
    }
}
