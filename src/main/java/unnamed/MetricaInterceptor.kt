/*
 * Told of the sessions, errors and events that AppMetricaReporter sends to its reporter.
 */
package unnamed

interface MetricaInterceptor {
    fun onPauseSession()

    fun onResumeSession()

    fun onReportError(error: String, e: Throwable?)

    fun onReportEvent(event: String, params: Map<String, Any>?)
}
