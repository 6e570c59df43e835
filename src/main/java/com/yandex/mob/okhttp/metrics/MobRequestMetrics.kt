/*
 * Reports each request of the mob data gateways (path, HTTP code or none, duration, and time since
 * the HTTP client started) as a "mob_request" event.
 */
package com.yandex.mob.okhttp.metrics

import unnamed.EventReporter
import unnamed.MobEvent
import unnamed.MobHttpClient
import unnamed.RequestMetricsListener
import unnamed.TimestampProvider

class MobRequestMetrics(
    private val eventsReporter: EventReporter,
    private val httpClient: MobHttpClient,
    private val timestampProvider: TimestampProvider,
) : RequestMetricsListener {
    override fun onRequest(url: String, code: Int?, durationMillis: Long) = eventsReporter.report(
        MobEvent(
            "mob_request",
            mapOf(
                "path" to url, "code" to code, "durationMs" to durationMillis,
                "sinceStartMs" to timestampProvider.currentTimeMillis() - httpClient.startedAtMillis,
            ),
        ),
    )
}
