// Stand-in for io.appmetrica.analytics.AppMetrica (AppMetrica SDK): keeps the config it is
// activated with and every event, error and profile it is given, so tests can read them.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context
import io.appmetrica.analytics.plugins.AppMetricaPlugins
import io.appmetrica.analytics.profile.UserProfile

object AppMetrica {
    var config: AppMetricaYandexConfig? = null
    val autoTracked = mutableListOf<Application>()
    val events = mutableListOf<Pair<String, Map<String, Any?>?>>()
    val errors = mutableListOf<Pair<String, Throwable?>>()
    val profiles = mutableListOf<UserProfile>()
    private val pluginExtension = AppMetricaPlugins()

    fun activate(context: Context, config: AppMetricaYandexConfig) {
        this.config = config
    }

    fun enableActivityAutoTracking(application: Application) {
        autoTracked += application
    }

    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        events += eventName to attributes
    }

    fun reportError(message: String, error: Throwable?) {
        errors += message to error
    }

    fun reportUserProfile(profile: UserProfile) {
        profiles += profile
    }

    fun getPluginExtension(): AppMetricaPlugins = pluginExtension

    val reporters = mutableMapOf<String, IReporter>()

    fun activateReporter(context: Context, config: ReporterConfig) {
        reporters.getOrPut(config.apiKey) { IReporter(config.apiKey) }
    }

    fun getReporter(context: Context, apiKey: String): IReporter =
        reporters.getOrPut(apiKey) { IReporter(apiKey) }
}
