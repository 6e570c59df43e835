// Stand-in for io.appmetrica.analytics.AppMetricaYandexConfig (AppMetrica SDK): the activation
// config, kept as given.
package io.appmetrica.analytics

/**
 * Each builder call stores one value and returns the builder; build() copies them all, and logs
 * stay off unless withLogs() is called.
 */
class AppMetricaYandexConfig private constructor(
    val apiKey: String,
    val pulseConfig: PulseConfig?,
    val appVersion: String?,
    val appBuildNumber: Int?,
    val logs: Boolean,
) {
    class Builder internal constructor(private val apiKey: String) {
        private var pulseConfig: PulseConfig? = null
        private var appVersion: String? = null
        private var appBuildNumber: Int? = null
        private var logs = false

        fun withPulseConfig(pulseConfig: PulseConfig) = apply { this.pulseConfig = pulseConfig }
        fun withAppVersion(appVersion: String) = apply { this.appVersion = appVersion }
        fun withAppBuildNumber(appBuildNumber: Int) = apply { this.appBuildNumber = appBuildNumber }
        fun withLogs() = apply { logs = true }
        fun build() = AppMetricaYandexConfig(apiKey, pulseConfig, appVersion, appBuildNumber, logs)
    }

    companion object {
        fun newInternalConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
