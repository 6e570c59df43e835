// Stand-in for io.appmetrica.analytics.plugins.AppMetricaPlugins (AppMetrica SDK): keeps the
// plugin errors it is given as (group id or null, message, details).
package io.appmetrica.analytics.plugins

class AppMetricaPlugins {
    val errors = mutableListOf<Triple<String?, String?, PluginErrorDetails?>>()

    fun reportError(errorDetails: PluginErrorDetails, message: String?) {
        errors += Triple(null, message, errorDetails)
    }

    fun reportError(identifier: String, message: String?, errorDetails: PluginErrorDetails?) {
        errors += Triple(identifier, message, errorDetails)
    }
}
