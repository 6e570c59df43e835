// Stand-in for the Facebook SDK's FeatureManager (served only as an AAR): the callback through
// which a feature check reports whether the feature is enabled.
package com.facebook.internal

object FeatureManager {
    fun interface Callback {
        fun onCompleted(enabled: Boolean)
    }
}
