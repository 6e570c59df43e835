/*
 * The reporters of network requests (the context every request carries) and of token actions.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.data.network.core.RequestContext
import com.yandex.passport.internal.report.EventReporter

class NetworkRequestReporter(eventReporter: EventReporter) : BaseReporter(eventReporter), RequestContext

class TokenActionReporter(eventReporter: EventReporter) : BaseReporter(eventReporter)
