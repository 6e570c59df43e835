// Stand-in for io.appmetrica.analytics.plugins.AppMetricaPlugins (AppMetrica SDK): keeps the
// plugin errors it is given as (group id or null, message, details), safely from any thread.
package io.appmetrica.analytics.plugins

import java.util.concurrent.CopyOnWriteArrayList

class AppMetricaPlugins {
    val errors: MutableList<Triple<String?, String?, PluginErrorDetails?>> = CopyOnWriteArrayList()

    fun reportError(errorDetails: PluginErrorDetails, message: String?) {
        errors += Triple(null, message, errorDetails)
    }

    fun reportError(identifier: String, message: String?, errorDetails: PluginErrorDetails?) {
        errors += Triple(identifier, message, errorDetails)
    }
}
