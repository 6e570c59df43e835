/*
 * Forwards analytics calls to a single AppMetrica reporter, taken from MetricaReporterHolder at
 * construction, and mirrors most of them to MetricaInterceptor. Session pause and resume, errors
 * and events go to both, the reporter first. RTM errors, RTM exceptions and environment values
 * reach only the reporter.
 */
package unnamed

import android.content.Context
import io.appmetrica.analytics.IReporterYandex
import io.appmetrica.analytics.RtmErrorEvent

internal class AppMetricaReporter(
    context: Context,
    private val metricaInterceptor: MetricaInterceptor,
) {
    private val reporterWrapper: MetricaReporterHolder = MetricaReporterHolder(context, "YOUR_APPMETRICA_API_KEY")
    private val reporter: IReporterYandex = reporterWrapper.provideReporter()

    fun pause() {
        reporter.pauseSession()
        metricaInterceptor.onPauseSession()
    }

    fun reportError(error: String, e: Throwable?) {
        // The same string serves as both the identifier and the message of the error.
        reporter.reportError(error, error, e)
        metricaInterceptor.onReportError(error, e)
    }

    fun reportEvent(event: String) {
        reporter.reportEvent(event)
        // A plain event reaches the interceptor with null as its params.
        metricaInterceptor.onReportEvent(event, null)
    }

    fun reportEventWithParams(event: String, params: Map<String, Any>) {
        reporter.reportEvent(event, params)
        metricaInterceptor.onReportEvent(event, params)
    }

    fun reportRtmError(name: String, additional: String, level: RtmErrorEvent.ErrorLevel) {
        val event = RtmErrorEvent.newBuilder(name)
            .withAdditional(additional)
            .withErrorLevel(level)
            .build()
        reporter.reportRtmError(event)
    }

    fun reportRtmException(name: String, throwable: Throwable) {
        reporter.reportRtmException(name, throwable)
    }

    fun resume() {
        reporter.resumeSession()
        metricaInterceptor.onResumeSession()
    }

    fun setAppEnvironmentValue(name: String, value: String?) {
        reporter.putAppEnvironmentValue(name, value)
    }

    fun setUserProfileId(value: String?) {
        // The profile id is set on the holder as well as on the reporter it supplied, null
        // included.
        reporterWrapper.setUserProfileId(value)
        reporter.setUserProfileID(value)
    }

    public companion object
}
