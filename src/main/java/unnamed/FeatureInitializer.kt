/*
 * Defers five feature checks until the app settings have been fetched. Each check reports to a
 * listener object that turns on its module when the feature is enabled. All of this runs behind a
 * crash guard. The guard skips the work when this class is flagged as crashing and receives any
 * error thrown while starting the fetch.
 */
package unnamed

import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager

object FeatureInitializer {

    /**
     * Registers feature checks that run once the app settings are fetched
     */
    @JvmStatic
    fun registerFeatureListeners() {
        // Returns early when the guard already marks this class as crashing, so no fetch is
        // requested and no check is registered.
        if (CrashGuard.isCrashing(FeatureInitializer::class.java)) {
            return
        }
        try {
            FetchedAppSettingsManager.getAppSettingsAsync(object : FetchedAppSettingsManager.FetchedAppSettingsCallback {
                override fun onSuccess(settings: AppSettings) {
                    // Each check gets its own listener, and each listener acts only on an enabled
                    // result.
                    FeatureManager.checkFeature(FeatureManager.Feature.AAM, AamFeatureListener)
                    FeatureManager.checkFeature(
                        FeatureManager.Feature.RestrictiveDataFiltering, RestrictiveDataFeatureListener
                    )
                    FeatureManager.checkFeature(
                        FeatureManager.Feature.PrivacyProtection, PrivacyProtectionFeatureListener
                    )
                    FeatureManager.checkFeature(
                        FeatureManager.Feature.EventDeactivation,
                        EventDeactivationFeatureListener,
                    )
                    FeatureManager.checkFeature(FeatureManager.Feature.IapLogging, IapLoggingFeatureListener)
                }

                // A failed settings fetch registers no checks, so none of the listeners is ever
                // called.
                override fun onError() {}
            })
        } catch (e: Throwable) {
            // Errors thrown while setting up the fetch go to the guard instead of propagating to
            // the caller.
            CrashGuard.handleThrowable(e, FeatureInitializer::class.java)
        }
    }
}
