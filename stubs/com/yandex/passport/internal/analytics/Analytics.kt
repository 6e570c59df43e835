// Stand-in for the sign-in library's app analytics (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.analytics

class AppAnalyticsTracker

interface BackendReporter

class BackendReporterImpl(val tracker: AppAnalyticsTracker) : BackendReporter
