/*
 * The metrics reporter for one API key, and the user profile id last set on it.
 */
package unnamed

import android.content.Context
import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.IReporterYandex

class MetricaReporterHolder(context: Context, apiKey: String) {
    private val reporter: IReporterYandex = AppMetricaYandex.getReporter(context, apiKey)

    var userProfileId: String? = null
        private set

    fun provideReporter(): IReporterYandex = reporter

    fun setUserProfileId(value: String?) {
        userProfileId = value
    }
}
