// Stand-in for io.appmetrica.analytics.ReporterConfig (AppMetrica SDK): an API key and whether
// the reporter logs.
package io.appmetrica.analytics

class ReporterConfig(val apiKey: String, val logs: Boolean) {
    class Builder(private val apiKey: String) {
        private var logs = false

        fun withLogs() = apply { logs = true }

        fun build() = ReporterConfig(apiKey, logs)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
