/*
 * Feature callback that enables RestrictiveDataFilter only when the restrictive data filtering
 * check reports enabled.
 */
package unnamed

import com.facebook.internal.FeatureManager

internal object RestrictiveDataFeatureListener : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            RestrictiveDataFilter.enable()
        }
    }
}
