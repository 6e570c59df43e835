// Stand-in for the Facebook SDK (an AAR): a feature's callback, told whether the feature is enabled.
package com.facebook.internal

object FeatureManager {
    fun interface Callback {
        fun onCompleted(enabled: Boolean)
    }
}
