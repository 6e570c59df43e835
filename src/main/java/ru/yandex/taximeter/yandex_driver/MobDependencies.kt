/*
 * Supplies this app's Dependencies: the events reporter, data provider, header provider and
 * location provider are each built from the given context on first access and then reused. The SSL
 * socket factory and trust manager are always null.
 */
package ru.yandex.taximeter.yandex_driver

import android.content.Context
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import unnamed.AsyncValueSource
import unnamed.Dependencies
import unnamed.EventsReporter
import unnamed.EventsReporterImpl
import unnamed.ExternalHeadersProvider
import unnamed.LocationProvider
import unnamed.MobExternalHeadersProvider
import unnamed.MobMetricaDataProvider

internal class MobDependencies(private val context: Context) : Dependencies() {

    override val eventsReporter: EventsReporter by lazy {
        EventsReporterImpl(appContext = context)
    }

    override val mobMetricaDataProvider: AsyncValueSource by lazy {
        MobMetricaDataProvider(appContext = context)
    }

    override val externalHeadersProvider: ExternalHeadersProvider by lazy {
        MobExternalHeadersProvider()
    }

    override val locationProvider: LocationProvider by lazy {
        // Location updates begin as soon as this provider is first read, so no separate start call
        // is needed.
        MobLocationProviderImpl().apply { startLocationUpdates() }
    }

    override val sslSocketFactory: SSLSocketFactory? get() = null

    override val trustManager: X509TrustManager? get() = null
}
