/*
 * Receives reports from the flow: named events with string parameters, errors, and typed metrica
 * events.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.sloth.SlothMetricaEvent

interface ReportDelegate {

    fun reportEvent(eventName: String, params: Map<String, String>)

    fun reportError(throwable: Throwable)

    fun reportMetricaEvent(event: SlothMetricaEvent)
}
