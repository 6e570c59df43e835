// Stand-in for the sign-in library's switches of its analytics (a sign-in service is not rebuilt
// here): which kinds of event are reported.
package com.yandex.passport.internal.features

class ReportingFeature(
    val isMessageReportingEnabled: Boolean = true,
    val isTrackReportingEnabled: Boolean = true,
    val isUidReportingEnabled: Boolean = true,
    val isPushReportingEnabled: Boolean = true,
    val isChallengeReportingEnabled: Boolean = true,
    val isAccountsReportingEnabled: Boolean = true,
)
