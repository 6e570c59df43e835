// Stand-in for the sign-in library's app analytics (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.analytics

class AppAnalyticsTracker

interface BackendReporter

class BackendReporterImpl(val tracker: AppAnalyticsTracker) : BackendReporter

/** The app analytics' reports of account removals. */
class AnalyticsEventReporter {
    val removeAllowedReports = mutableListOf<Boolean>()

    fun reportAccountRemoveAllowed(allowed: Boolean) {
        removeAllowedReports += allowed
    }
}
