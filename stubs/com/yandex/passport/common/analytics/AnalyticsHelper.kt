// Stand-in for the sign-in library's analytics helpers (a sign-in service is not rebuilt here).
package com.yandex.passport.common.analytics

class AnalyticsHelper
