// Stand-in for com.facebook.internal.FeatureManager (Facebook SDK, served only as an AAR): a
// feature is on unless the fetched app settings turn it off.
package com.facebook.internal

object FeatureManager {
    enum class Feature { AAM, RestrictiveDataFiltering, PrivacyProtection, EventDeactivation, IapLogging }

    fun interface Callback {
        fun onCompleted(enabled: Boolean)
    }

    fun checkFeature(feature: Feature, callback: Callback) {
        val settings = FetchedAppSettingsManager.settings
        callback.onCompleted(settings != null && feature !in settings.disabledFeatures)
    }
}
