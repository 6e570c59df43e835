/*
 * The app's dependencies handed to the mob SDK through DependencyRegistry: event reporting, metrica
 * data, extra request headers, the device location, and an optional TLS setup.
 */
package unnamed

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

abstract class Dependencies {
    abstract val eventsReporter: EventsReporter
    abstract val mobMetricaDataProvider: AsyncValueSource
    abstract val externalHeadersProvider: ExternalHeadersProvider
    abstract val locationProvider: LocationProvider
    abstract val sslSocketFactory: SSLSocketFactory?
    abstract val trustManager: X509TrustManager?
}
