/*
 * Builds, on demand, the object graph the location plugin's controller needs: schedulers, config
 * holders, loggers, clock, spoofing detector, and the LBS and platform location sources. Every
 * shared member is a lazy property, so nothing is constructed until it is first read, and after
 * that each one is built once and reused. Reading locationSdkController pulls in the rest through
 * its dependencies. The two channels are used separately: writerMethodChannel only feeds the
 * plugin log writer, while apiMethodChannel serves the spoofing API and the LBS API. Config
 * holders are created here with no arguments, and the same instances go to their consumers and to
 * the controller.
 */
package ru.brarinor.flutter_location_sdk

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.Protocol

import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.api.InputConfig
import ru.yandex.taxi.locationsdk.core.api.LocationSdk
import ru.yandex.taxi.locationsdk.core.api.LocationSdkFactory
import ru.yandex.taxi.locationsdk.core.api.SdkLocation
import ru.yandex.taxi.locationsdk.core.api.Strategy
import ru.yandex.taxi.locationsdk.spoofing_detector.SpoofingDetector
import ru.yandex.taxi.locationsdk.support.android.AndroidLocationProvider
import ru.yandex.taxi.locationsdk.support.androidcoroutineadapter.CoroutineToRxAndroidLocationProviderAdapter
import ru.yandex.taxi.locationsdk.support.loggers.impl.RingBufferLoggerProviderImpl
import ru.yandex.taxi.locationsdk.support.loggers.impl.ThrottlingLoggerProviderImpl
import ru.yandex.taxi.locationsdk.support.yandexlbs.cell.provider.CellsProvider
import ru.yandex.taxi.locationsdk.support.yandexlbs.cell.state_provider.CellStateProviderImpl
import ru.yandex.taxi.locationsdk.support.yandexlbs.impl.BatchLbsLocationProviderImpl
import ru.yandex.taxi.locationsdk.support.yandexlbs.impl.LbsNetworkRepository
import ru.yandex.taxi.locationsdk.support.yandexlbs.wifi.WifiNetworksProviderImpl
import ru.brarinor.flutter_location_sdk.controller.clock.ntp.NtpClock
import ru.brarinor.flutter_location_sdk.controller.lbs.api.YandexLbsApiImpl
import ru.brarinor.flutter_location_sdk.controller.spoofing.SpoofingApi
import ru.brarinor.flutter_location_sdk.mapper.StrategyTypeAdapter

import unnamed.AccumulatorConfig
import unnamed.CellsManager
import unnamed.ClockFactory
import unnamed.ConfigProvider
import unnamed.ConfigProviderImpl
import unnamed.DispatchersProviderFactory
import unnamed.ExternalLocationProvider
import unnamed.ExternalLocationProviderImpl
import unnamed.InputSourceProvider
import unnamed.LbsSatelliteProvider
import unnamed.LocationDataMapper
import unnamed.LocationLoggerProvider
import unnamed.LocationLoggerProviderImpl
import unnamed.LocationSdkController
import unnamed.LocationSpoofingDetector
import unnamed.NetworkMonitor
import unnamed.PlatformLocationSource
import unnamed.PlatformLocationSourceFactory
import unnamed.PluginConfigMapper
import unnamed.ChannelLogger
import unnamed.RingBufferConfig
import unnamed.RingBufferLoggerProvider
import unnamed.SatelliteStatusProviderFactory
import unnamed.SpeedTrackingConfig
import unnamed.SpoofingConfigHolder
import unnamed.SpoofingDatabaseProvider
import unnamed.SslSocketFactoryProvider
import unnamed.SynchronizedClock
import unnamed.ThrottlingLoggerProvider
import unnamed.TimeProvider
import unnamed.TimeProviderImpl
import unnamed.WifiNetworksProvider
import unnamed.YandexLbsConfig
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.OkHttpClient

/**
 * Every other member is derived from these three constructor values. Lazy properties belong to
 * each instance, so two factories would build two separate graphs, each with its own schedulers,
 * clock and config holders.
 */
internal class LocationSdkPluginFactory(
    private val appContext: Context,
    private val writerMethodChannel: MethodChannel,
    private val apiMethodChannel: MethodChannel,
) {
    /** SDK logger writing through [pluginLogWriter]. */
    val logger by lazy { LocationSdkFactory.createLogger(pluginLogWriter) }

    /**
     * Shared by the SDK's cell state provider and the LBS cells provider, so both read cells
     * through one manager built on the UI scheduler.
     */
    val cellsManager by lazy { CellsManager.create(appContext, uiScheduler, logger) }

    /**
     * Both the provider and the WifiManager lookup use the application context rather than
     * appContext itself. If the service lookup returned null, the cast would throw on first read.
     */
    val wifiNetworksProvider: WifiNetworksProvider by lazy {
        WifiNetworksProviderImpl(
            /* context = */ appContext.applicationContext,
            /* wifiManager = */ appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager,
            /* uiScheduler = */ uiScheduler
        )
    }

    /**
     * The LocationManager comes from the application context. This provider shares the logger and
     * the UI scheduler with the other providers.
     */
    val satelliteStatusProvider by lazy {
        SatelliteStatusProviderFactory.create(
            /* locationManager = */ appContext.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
            /* logger = */ logger,
            /* uiScheduler = */ uiScheduler
        )
    }

    /** [LocationSdkController] built by [createLocationSdkController] */
    val locationSdkController by lazy { createLocationSdkController() }

    /**
     * Uses the same timeProvider as the SDK and the loggers, so all of them read one synchronized
     * clock.
     */
    val pluginLocationMapper by lazy { LocationDataMapper(timeProvider) }

    /** [PluginConfigMapper] — configuration mapper */
    val pluginConfigMapper by lazy { PluginConfigMapper(gson) }

    /** IO thread scheduler */
    val ioScheduler: Scheduler by lazy { Schedulers.io() }

    /** UI/Main thread scheduler */
    val uiScheduler: Scheduler by lazy { AndroidSchedulers.mainThread() }

    /** Computation thread scheduler */
    val computationScheduler: Scheduler by lazy { Schedulers.computation() }

    /**
     * This holder, inputConfigProvider and speedTrackingConfigProvider are passed as the same
     * instances to LocationSdkController.
     */
    val sdkConfigProvider: ConfigProvider<LocationSdk.SdkConfig> by lazy {
        ConfigProviderImpl<LocationSdk.SdkConfig>()
    }

    val inputConfigProvider: ConfigProvider<InputConfig> by lazy {
        ConfigProviderImpl<InputConfig>()
    }

    /**
     * Read by YandexLbsApiImpl inside the batch LBS provider.
     */
    val yandexLbsConfigProvider: ConfigProvider<YandexLbsConfig> by lazy {
        ConfigProviderImpl<YandexLbsConfig>()
    }

    /**
     * Passed whole to LocationLoggerProviderImpl, unlike ringBufferConfigProvider, which is only
     * observed for its total size.
     */
    val accumulatorConfigProvider: ConfigProvider<AccumulatorConfig> by lazy {
        ConfigProviderImpl<AccumulatorConfig>()
    }

    val ringBufferConfigProvider: ConfigProvider<RingBufferConfig> by lazy {
        ConfigProviderImpl<RingBufferConfig>()
    }

    /**
     * Its observe() stream, not the holder itself, is what configures the throttling logger
     * provider.
     */
    val throttlerConfigProvider: ConfigProvider<ThrottlingLoggerProviderImpl.Config> by lazy {
        ConfigProviderImpl<ThrottlingLoggerProviderImpl.Config>()
    }

    /**
     * Consumed by pluginLogWriter, which both logger and the throttling logger provider write
     * through.
     */
    val pluginLogWriterConfigProvider: ConfigProvider<ChannelLogger.Config> by lazy {
        ConfigProviderImpl<ChannelLogger.Config>()
    }

    val speedTrackingConfigProvider: ConfigProvider<SpeedTrackingConfig> by lazy {
        ConfigProviderImpl<SpeedTrackingConfig>()
    }

    /**
     * Acts as the config source for spoofingDetector.
     */
    val spoofingConfigHolder by lazy {
        SpoofingConfigHolder()
    }

    /**
     * Passed straight to the controller; no other member of this class reads it.
     */
    val externalLocationProvider: ExternalLocationProvider by lazy {
        ExternalLocationProviderImpl()
    }

    /** Time provider backed by [synchronizedClock] */
    val timeProvider: TimeProvider by lazy { TimeProviderImpl(synchronizedClock) }

    /** Clock built on [timeProvider] */
    private val clock by lazy { ClockFactory.create(timeProvider) }

    /** Ring buffer logger provider for [locationLoggerProvider] */
    val ringBufferLoggerProvider: RingBufferLoggerProvider by lazy {
        // The buffer's total size is supplied as a stream derived from ringBufferConfigProvider,
        // not as a fixed number.
        RingBufferLoggerProviderImpl(
            /* timeProvider = */ timeProvider,
            /* ioScheduler = */ ioScheduler,
            /* ringBufferTotalSize = */ ringBufferConfigProvider.observe()
                .map {
                    // Each emitted Optional config becomes an Optional of its totalSize. For
                    // example, a present config with totalSize 1000 gives Optional(1000), while an
                    // absent config gives an empty Optional, so totalSize is never read from a
                    // missing config.
                    Optional.ofNullable(
                        if (it.isPresent()) {
                            it.get().totalSize
                        } else null
                    )
                }
        )
    }

    /** Throttling logger provider for [locationLoggerProvider] */
    val throttlingLoggerProvider: ThrottlingLoggerProvider by lazy {
        // Writes through pluginLogWriter on the computation scheduler, with its settings taken
        // from the observed throttler config.
        ThrottlingLoggerProviderImpl(
            /* schedulerProvider = */ computationScheduler,
            /* loggerProvider = */ pluginLogWriter,
            /* configProvider = */ throttlerConfigProvider.observe()
        )
    }

    /** Location loggers provider for [locationSdkController] */
    val locationLoggerProvider: LocationLoggerProvider by lazy {
        // Combines the ring buffer and throttling providers. All three share timeProvider and,
        // through it, the NTP-synchronized clock.
        LocationLoggerProviderImpl(
            /* timeProvider = */ timeProvider,
            /* ringBufferLoggerProvider = */ ringBufferLoggerProvider,
            /* throttlingLoggerProvider = */ throttlingLoggerProvider,
            /* configProvider = */ accumulatorConfigProvider
        )
    }

    /** Plugin log writer */
    private val pluginLogWriter by lazy {
        // Sends log output over writerMethodChannel, the only use of that channel. It is the
        // writer behind logger, so the first read of logger builds it, together with its config
        // holder and the UI scheduler.
        ChannelLogger(
            /* channel = */ writerMethodChannel,
            /* configProvider = */ pluginLogWriterConfigProvider,
            /* uiScheduler = */ uiScheduler
        )
    }

    /** Clock synchronized through [NtpClock] */
    private val synchronizedClock: Lazy<SynchronizedClock> = lazy {
        // Declared as a Lazy value rather than a delegate, so TimeProviderImpl receives the Lazy
        // itself. The NTP clock, the network monitor and the ConnectivityManager lookup only
        // happen once something reads its value.
        val ntpClock = NtpClock(
            /* networkMonitor = */ NetworkMonitor(
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            ),
            /* defaultScheduler = */ computationScheduler,
            /* ioScheduler = */ ioScheduler,
        )
        // Wraps the NTP clock and runs it on the computation scheduler; the NTP clock itself also
        // gets the IO scheduler.
        SynchronizedClock(
            /* clock = */ ntpClock,
            /* scheduler = */ computationScheduler
        )
    }

    /** JSON serializer/deserializer */
    private val gson: Lazy<Gson> = lazy {
        // Registers StrategyTypeAdapter for Strategy, so Strategy values go through that adapter
        // whenever this Gson reads or writes them. As with the clock, the Lazy itself is passed
        // on, to PluginConfigMapper and YandexLbsApiImpl.
        GsonBuilder()
            .registerTypeAdapter(
                Strategy::class.java, StrategyTypeAdapter()
            ).create()
    }

    /** [OkHttpClient] — HTTP client for LBS requests. */
    private val lbsHttpClient: Lazy<OkHttpClient> = lazy {
        // The builder is given HTTP/2 and then HTTP/1.1 as protocols, plus durations of 30, 30 and
        // 10 seconds. The Lazy is handed to YandexLbsApiImpl, so the client is only built when
        // that API reads it.
        OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(10L, TimeUnit.SECONDS)
            .apply {
                // When create() returns null, T is never called and the builder is left unchanged.
                // Otherwise the returned pair is split into the socket factory and the trust
                // manager. Because apply returns the builder either way, the chain continues to
                // d().
                SslSocketFactoryProvider().create()
                    ?.let { (sslSocketFactory, trustManager) ->
                        sslSocketFactory(sslSocketFactory, trustManager)
                    }
            }
            .build()
    }

    /**
     * Shared by createAndroidLocationProvider and createPlatformLocationSource, so both map
     * locations through one instance with the same spoofing check.
     */
    private val androidLocationMapper by lazy {
        AndroidLocationMapper(
            /* timeProvider = */ timeProvider,
            /* logger = */ logger,
            /* spoofingDetector = */ androidLocationSpoofingDetector
        )
    }

    /** Spoofing detector instance */
    private val spoofingDetector by lazy {
        // Its SpoofingApi talks over apiMethodChannel. The detector uses the clock built from
        // timeProvider, and the computation scheduler doubles as its battery manager scheduler.
        SpoofingDetector(
            /* context = */ appContext,
            /* configProvider = */ spoofingConfigHolder,
            /* api = */ SpoofingApi(
                /* channel = */ apiMethodChannel,
                /* uiScheduler = */ uiScheduler,
                /* computationScheduler = */ computationScheduler,
                /* logger = */ logger
            ),
            /* databaseProvider = */ SpoofingDatabaseProvider,
            /* clock = */ clock,
            /* logger = */ logger,
            /* batteryManagerScheduler = */ computationScheduler,
        )
    }

    /** Checks Android locations through [spoofingDetector] */
    private val androidLocationSpoofingDetector by lazy {
        // Exposes only isSpoofed and reads spoofingDetector inside the call. Building this object,
        // or androidLocationMapper, therefore does not construct the detector; that happens at the
        // first check.
        object : LocationSpoofingDetector {
            override fun isSpoofed(
                type: SdkLocation.Source.Type,
                latDegrees: Double,
                lonDegrees: Double
            ): Boolean = spoofingDetector.isSpoofed(type, latDegrees, lonDegrees)
        }
    }

    /**
     * Called only from the locationSdkController lazy, so the SDK and the input source manager
     * created here exist once per factory.
     */
    private fun createLocationSdkController(): LocationSdkController {
        return LocationSdkController(
            /* sdk = */ createLocationSdk(),
            /* inputSourceManager = */ LocationSdkFactory.createInputSourceManager(
                /* inputSourceProvider = */ createInputSourceProvider(),
                /* logger = */ logger
            ),
            /* sdkConfigProvider = */ sdkConfigProvider,
            /* inputConfigProvider = */ inputConfigProvider,
            /* speedTrackingConfigProvider = */  speedTrackingConfigProvider,
            /* externalLocationProvider = */ externalLocationProvider,
            /* locationLoggerProvider = */ locationLoggerProvider,
            /* spoofingDetector = */ spoofingDetector
        )
    }

    /**
     * Builds a new cell state provider on each call, but over the shared cellsManager and
     * timeProvider.
     */
    private fun createLocationSdk(): LocationSdk {
        return LocationSdkFactory.createLocationSdk(
            /* logger = */ logger,
            /* timeProvider = */ timeProvider,
            /* computationScheduler = */ computationScheduler,
            /* ioScheduler = */ ioScheduler,
            /* dispatchersProvider = */ DispatchersProviderFactory.create(),
            /* cellStateProvider = */ CellStateProviderImpl(
                /* cellsManager = */ cellsManager,
                /* timeProvider = */ timeProvider
            ),
            /* externalApi = */ LocationSdkExternalApi.instance()
        )
    }

    /**
     * The arguments are positional: mapper, time provider, context, UI scheduler and logger, in
     * that order.
     */
    private fun createAndroidLocationProvider(): AndroidLocationProvider {
        return AndroidLocationProvider(
            androidLocationMapper,
            timeProvider,
            appContext,
            uiScheduler,
            logger
        )
    }

    /**
     * LBS lookups go through YandexLbsApiImpl over apiMethodChannel, with network and cell work on
     * the IO scheduler. Cells and Wi-Fi networks come from the shared cellsManager and
     * wifiNetworksProvider.
     */
    private fun createBatchLbsLocationProvider(): BatchLbsLocationProviderImpl {
        return BatchLbsLocationProviderImpl(
            /* lbsNetworkRepository = */ LbsNetworkRepository(
                /* yandexLbsApi = */ YandexLbsApiImpl(
                    /* channel = */ apiMethodChannel,
                    /* configProvider = */ yandexLbsConfigProvider,
                    /* logger = */ logger,
                    /* gson = */ gson,
                    /* httpClient = */ lbsHttpClient,
                    /* uiScheduler = */ uiScheduler,
                    /* computationScheduler = */ computationScheduler,
                    /* ioScheduler = */ ioScheduler
                ),
                /* scheduler = */ ioScheduler
            ),
            /* cellsProvider = */ CellsProvider(
                /* cellsManager = */ cellsManager,
                /* scheduler = */ ioScheduler
            ),
            /* wifiNetworksProvider = */ wifiNetworksProvider,
            /* satelliteProvider = */ LbsSatelliteProvider(logger),
            /* timeProvider = */ timeProvider,
            /* ioScheduler = */ ioScheduler
        )
    }

    /**
     * Wraps the coroutine-based AndroidLocationProvider from the locationprovider package, which
     * is a different class from the imported one. The wrapper gets the spoofing adapter directly
     * rather than through androidLocationMapper. DispatchersProviderFactory.create() is called
     * separately for the inner provider and for the wrapper.
     */
    private fun createCoroutineAdapter(): CoroutineToRxAndroidLocationProviderAdapter {
        return CoroutineToRxAndroidLocationProviderAdapter(
            /* locationProvider = */ ru.yandex.taxi.locationsdk.locationprovider.android.AndroidLocationProvider(
                /* context = */ appContext,
                /* dispatchersProvider = */ DispatchersProviderFactory.create(),
                /* logger = */ logger,
                /* availabilityChecker = */ PlatformLocationSourceFactory.createAvailabilityChecker(
                    appContext,
                    logger
                )
            ),
            /* detectorProvider = */ androidLocationSpoofingDetector,
            /* dispatchersProvider = */ DispatchersProviderFactory.create(),
            /* clockScheduler = */ computationScheduler,
            /* timeProvider = */ timeProvider,
            /* logger = */ logger,
        )
    }

    /**
     * Shares androidLocationMapper, so its locations pass the same spoofing check as those from
     * createAndroidLocationProvider.
     */
    private fun createPlatformLocationSource(): PlatformLocationSource {
        return PlatformLocationSourceFactory.create(
            /* context = */ appContext,
            /* logger = */ logger,
            /* androidLocationMapper = */ androidLocationMapper,
            /* timeProvider = */ timeProvider,
            /* uiScheduler = */ uiScheduler
        )
    }

    /**
     * The platform, Android and batch LBS sources are built immediately when this runs. The
     * coroutine adapter is wrapped in lazy, so it is only constructed if InputSourceProvider reads
     * it.
     */
    private fun createInputSourceProvider(): InputSourceProvider {
        return InputSourceProvider(
            /* platformLocationSource = */ createPlatformLocationSource(),
            /* androidLocationProvider = */ createAndroidLocationProvider(),
            /* batchLbsLocationProvider = */ createBatchLbsLocationProvider(),
            /* coroutineAdapterProvider = */ lazy { createCoroutineAdapter() }
        )
    }
}
