/*
 * Builds an SDK client that assembles a networking and storage object graph on demand and hands it
 * to MobMainProcess, which answers API-state queries. Every dependency is a synchronized lazy, so
 * nothing is built until first use. Data flows from the data store through the preferences store
 * into proxy storage and the cache configuration, whose IP-to-host mapping feeds both hostname
 * verification and request creation. Two OkHttp builder factories share the same request factory,
 * DNS resolver and verifier but differ in metrics reporting and caching. init starts the HTTP
 * client before the main process, and both query methods simply delegate to the main process.
 */
package unnamed

import android.content.Context
import com.yandex.mob.MobCountryProvider
import com.yandex.mob.MobMainProcess
import com.yandex.mob.MobNativeNetworkDiagnostics
import com.yandex.mob.MobProxiesDns
import com.yandex.mob.MobProxyIpToHostProvider
import com.yandex.mob.api.model.MobEnvironment
import com.yandex.mob.datastore.DatastoreSelectedProxiesStorage
import com.yandex.mob.domain.MobCacheConfigurationProvider
import com.yandex.mob.okhttp.OkHttpMobAvailabilityGateway
import com.yandex.mob.okhttp.OkHttpMobDataGateway
import com.yandex.mob.okhttp.OkHttpMobRemoteNotificationsGateway
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class MobSdkClient(
    private val context: Context,
    environment: MobEnvironment,
    private val mobClientInfoProvider: MobClientInfoProvider,
    private val supportedApiNames: List<MobApiName>,
    private val eventsReporterFactory: EventsReporterFactory,
    private val timestampProvider: TimestampProvider,
    private val mobExternalHeadersProvider: MobExternalHeadersProvider,
    private val defaultConfigProvider: DefaultConfigProvider,
    private val mobLocationProvider: MobLocationProvider,
    private val metricaDataProvider: MetricaDataProvider,
    private val logger: MobLogger = DefaultLogger(),
    private val trustManager: X509TrustManager?,
    private val socketFactory: SSLSocketFactory?,
    private val ioDispatcher: AppDispatcher = AppDispatchers.io(),
    private val scopeDelegate: ScopeDelegate = ScopeDelegateImpl({ ioDispatcher }, "MOB_SCOPE"),
    private val mobDebugInfoProvider: MobDebugInfoProvider = MobDebugInfoProvider { defaultDebugInfoProvider() },
    private val mobRemoteNotificationsProvider: MobRemoteNotificationsProvider
) : SdkClient {

    // Built from the environment and context; it is the root of all persisted state, since the
    // preferences store wraps it. SYNCHRONIZED on every lazy ensures concurrent first access from
    // background threads still yields a single instance.
    private val dataStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DataStoreFactory(environment).create(context)
    }

    // Shares the scope delegate with the rest of the graph; it is handed to the metrics listener
    // and started in init.
    private val httpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MobHttpClient(context, scopeDelegate)
    }

    // Holds at most 30 responses, each expiring after 5 minutes; only the availability gateway's
    // config uses it.
    private val responseCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ResponseCache(
            maxSize = CACHE_SIZE,
            expirationDelay = CACHE_EXPIRATION_VALUE,
            expirationTimeUnit = CACHE_EXPIRATION_UNIT
        )
    }

    private val preferencesStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PreferencesStore(dataStore)
    }

    // One instance is shared by the cache configuration, the proxy DNS and the main process
    // components, so all read the same proxy state.
    private val proxiesStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ProxiesStorage(preferencesStore)
    }

    private val cacheConfigProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MobCacheConfigurationProvider(environment, proxiesStorage, defaultConfigProvider)
    }

    // This single mapping is used by both the hostname verifier and the request factory, keeping
    // their view of proxy hosts consistent.
    private val proxyIpToHostProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MobProxyIpToHostProvider(cacheConfigProvider)
    }

    private val proxyResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SslHostnameVerifier(proxyIpToHostProvider, mobDebugInfoProvider)
    }

    private val requestFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RequestFactory(trustManager, socketFactory, proxyIpToHostProvider)
    }

    private val proxiesDns by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MobProxiesDns(scopeDelegate, proxiesStorage)
    }

    // Host lookups fall back through the proxy DNS, which reads the shared proxy storage.
    private val dnsProxyResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FallbackDnsResolver(mobDns = proxiesDns)
    }

    // Client builder without a metrics interceptor
    private val networkDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OkHttpClientBuilderFactory(requestFactory, null, dnsProxyResolver, proxyResolver)
    }

    private val defaultStatisticsFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        StatisticsSource()
    }

    private val clientHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientHolder(this)
    }

    private val mainProcess by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Building the main process also builds the events reporter with default parameters; the
        // same reporter goes to the metrics listener and to MobComponents.
        val eventsReporter = eventsReporterFactory.create(ReporterParams.defaults())
        val eventsListener = com.yandex.mob.okhttp.metrics.MobRequestMetrics(eventsReporter, httpClient, timestampProvider)
        // The listener gets the reporter, the HTTP client and the timestamp provider, and the
        // interceptor wrapping it is used only by the second builder factory below.
        val interceptor = MetricsInterceptor(eventsListener)

        val listingRequestMobCfg = MobClientConfig(
            clientCache = responseCache,
            clientBuilderFactory = networkDataSource
        )
        // Data and remote notification requests go through a builder that reports metrics
        val remoteNotificationsClientBuilderFactory =
            OkHttpClientBuilderFactory(requestFactory, interceptor, dnsProxyResolver, proxyResolver)
        // A null cache means data and remote-notification responses are never stored; both
        // gateways share this config.
        val dataGatewayCfg = MobClientConfig(null, remoteNotificationsClientBuilderFactory)

        val dataGateway = OkHttpMobDataGateway(dataGatewayCfg, ioDispatcher)
        // Availability checks use the cached config whose builder carries no metrics interceptor.
        val mobAvailabilityGateway = OkHttpMobAvailabilityGateway(listingRequestMobCfg, ioDispatcher)
        // Config storage, the process lock repository and the selected proxies storage all write
        // through the same preferences store.
        val configStorage = ConfigStorage(preferencesStore = preferencesStore)

        val countryProvider = MobCountryProvider(context, mobLocationProvider, ioDispatcher)
        val processLockRepository = ProcessLockRepository(preferencesStore)
        val selectedProxiesStorage = DatastoreSelectedProxiesStorage(preferencesStore)
        val mobNetworkDiagnostics = MobNativeNetworkDiagnostics()

        val remoteNotificationsGateway = OkHttpMobRemoteNotificationsGateway(dataGatewayCfg, ioDispatcher)

        // The scope delegate doubles as the bearer token provider, and the cache configuration
        // provider doubles as the scheme provider.
        val mobComponents = MobComponents(
            environment = environment,
            clientInfoProvider = mobClientInfoProvider,
            dataGateway = dataGateway,
            availabilityGateway = mobAvailabilityGateway,
            timestampProvider = timestampProvider,
            supportedApiNames = supportedApiNames,
            mobExternalHeadersProvider = mobExternalHeadersProvider,
            logger = logger,
            defaultConfigProvider = defaultConfigProvider,
            eventsReporter = eventsReporter,
            mobProcessLock = processLockRepository,
            dataStorage = configStorage,
            selectedProxiesStorage = selectedProxiesStorage,
            countryProvider = countryProvider,
            metricaDataProvider = metricaDataProvider,
            scopeDelegate = scopeDelegate,
            dispatcher = ioDispatcher,
            configStorage = proxiesStorage,
            dns = proxiesDns,
            diagnostics = mobNetworkDiagnostics,
            configurationProvider = cacheConfigProvider,
            remoteNotificationsProvider = mobRemoteNotificationsProvider,
            remoteNotificationsGateway = remoteNotificationsGateway,
        )
        MobMainProcess(mobComponents)
    }

    override fun fetchApiStates(vararg apiName: String): SuspendingFlow<Map<String, ApiState>> {
        // Touching mainProcess builds the whole graph on first call, even if init has not run.
        return mainProcess.selectedProxyFlow(*apiName)
    }

    override fun getApiStates(vararg apiName: String): Map<String, ApiState> {
        return mainProcess.selectedProxies(*apiName)
    }

    // Order matters: the HTTP client is started before the main process initialises and begins
    // using the gateways.
    override fun init() {
        httpClient.start()
        mainProcess.init()
    }

    private class ClientHolder(val client: MobSdkClient)

    private companion object {
        const val CACHE_SIZE = 30
        const val CACHE_EXPIRATION_VALUE = 5L
        /**
         * Together with the constants above, this gives the response cache a 30-entry limit and a
         * 5-minute expiry.
         */
        val CACHE_EXPIRATION_UNIT = TimeUnit.MINUTES

        /**
         * Used only when no debug info provider is passed to the constructor.
         */
        fun defaultDebugInfoProvider() = DefaultDebugInfoProvider()
    }
}
