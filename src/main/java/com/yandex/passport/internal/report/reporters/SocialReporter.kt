/*
 * The reporter of social sign-ins.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.report.EventReporter

class SocialReporter(eventReporter: EventReporter) : BaseReporter(eventReporter)
