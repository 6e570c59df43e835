/*
 * Every method's default body throws NotImplementedError, so an implementation overrides only the
 * calls it supports. Holder.reporter is a NoOpReporter, which overrides nothing, so every call on
 * it throws.
 */
package ru.yandex.yx_appmetrica

import io.appmetrica.analytics.plugins.PluginErrorDetails

interface AppMetricaReporter {

    /***  можно переопределить в конкретной реализации  */
    fun reportError(
        errorDetails: PluginErrorDetails,
        message: String?
    ): Unit = throw NotImplementedError()

    fun reportError(identifier: String, message: String?, details: PluginErrorDetails?): Unit =
        throw NotImplementedError()

    fun getLibraryVersion(): String = throw NotImplementedError()

    fun getPluginVersion(): String = throw NotImplementedError()

    fun getDeviceId(): String = throw NotImplementedError()

    fun getUuid(): String = throw NotImplementedError()

    fun reportCustomEvent(eventName: String, attributes: Map<String, Any?>?): Unit =
        throw NotImplementedError()

    fun setUserProfile(
        key: String,
        type: Int,
        value: String?,
        attributes: Map<String, String>?
    ): Unit = throw NotImplementedError()

    fun reportEvent(event: String, attributes: Map<String, Any?>?): Unit =
        throw NotImplementedError()

    companion object Holder {
        // Shared by all callers through the companion; a call on it reaches the throwing default
        // bodies.
        val reporter: AppMetricaReporter = NoOpReporter()
    }

    private class NoOpReporter : AppMetricaReporter
}
