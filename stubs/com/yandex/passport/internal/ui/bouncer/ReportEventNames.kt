// Stand-in for the sign-in library's report names of web-flow events (a sign-in service is not
// rebuilt here).
package com.yandex.passport.internal.ui.bouncer

fun toReportEventName(type: String): String = "sloth.$type"
