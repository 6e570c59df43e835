// Stand-in for io.appmetrica.analytics.AppMetrica (AppMetrica SDK): keeps the config it is
// activated with and every event, error and profile it is given, so tests can read them. The
// records are read and written safely from any thread.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context
import io.appmetrica.analytics.plugins.AppMetricaPlugins
import io.appmetrica.analytics.profile.UserProfile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object AppMetrica {
    var config: AppMetricaYandexConfig? = null
    val autoTracked: MutableList<Application> = CopyOnWriteArrayList()
    val events: MutableList<Pair<String, Map<String, Any?>?>> = CopyOnWriteArrayList()
    val errors: MutableList<Pair<String, Throwable?>> = CopyOnWriteArrayList()
    val profiles: MutableList<UserProfile> = CopyOnWriteArrayList()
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

    val reporters: MutableMap<String, IReporter> = ConcurrentHashMap()

    fun activateReporter(context: Context, config: ReporterConfig) {
        reporters.getOrPut(config.apiKey) { IReporter(config.apiKey) }
    }

    fun getReporter(context: Context, apiKey: String): IReporter =
        reporters.getOrPut(apiKey) { IReporter(apiKey) }
}
