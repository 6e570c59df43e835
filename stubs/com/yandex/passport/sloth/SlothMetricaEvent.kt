// Stand-in for the sign-in library's web-flow metrics event (a sign-in service is not rebuilt here).
package com.yandex.passport.sloth

class SlothMetricaEvent(val name: String)
