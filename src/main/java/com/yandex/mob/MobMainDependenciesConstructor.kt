/*
 * Assembles the mob object graph from a MobComponents instance and exposes it as MobDependencies.
 * Every member is a synchronized lazy, so each object is built at most once, on its first read, no
 * matter which thread reads it or in what order. Use cases combine external gateways, storages and
 * providers with privately built schedulers, header composers and network request processors.
 * Several use cases receive the same availabilityReportUseCase, eventsConstructor and
 * eventsReporter instances. Each of the five CronJobScheduler instances pairs a MobCronJobType
 * with its own CronJobsHolder and an IntervalProvider.
 */
package com.yandex.mob

import com.yandex.mob.cron.CronJobScheduler
import com.yandex.mob.domain.AvailabilityReportProcessor
import com.yandex.mob.domain.AvailabilityReportUseCase
import com.yandex.mob.domain.DetailReportUseCase
import com.yandex.mob.domain.InitialUseCase
import com.yandex.mob.domain.MobHeadersComposer
import com.yandex.mob.domain.MobIdProvider
import com.yandex.mob.domain.MobOtherRequestsHeadersComposer
import com.yandex.mob.domain.NotificationsPollingUseCase
import com.yandex.mob.domain.RemoteNotificationUseCase
import com.yandex.mob.domain.SelectedProxyUseCase
import com.yandex.mob.domain.SharedParallelAvailabilityReportProcessor
import com.yandex.mob.domain.UpdateConfigUseCase
import com.yandex.mob.domain.SinglePhaseAvailabilityStrategy
import com.yandex.mob.domain.SelectedProxyFirstAvailabilityStrategy
import com.yandex.mob.domain.SessionStore
import com.yandex.mob.model.MobCronJobType
import com.yandex.mob.network.MobRetryNetworkRequestProcessor
import com.yandex.mob.network.MobSingleNetworkRequestProcessor
import com.yandex.mob.reporting.MobEventsConstructor

import kotlin.LazyThreadSafetyMode

import com.yandex.mob.domain.ConfigValidator
import unnamed.AdNetworkFilter
import unnamed.CountryIsoSource
import unnamed.CronJobsHolder
import unnamed.MobComponents
import unnamed.MobDependencies

/**
 * externalDependencies is a plain constructor parameter, not a property, so only the lazy
 * initializers that capture it can reach it.
 */
internal class MobMainDependenciesConstructor(
    externalDependencies: MobComponents,
) : MobDependencies {

    /**
     * Inside with(externalDependencies), members of MobComponents take precedence over this
     * class's members of the same name. That is why eventsReporter and remoteNotificationsProvider
     * are qualified with this@MobMainDependenciesConstructor. The first read also builds
     * availabilityReportUseCase and retryNetworkRequestProcessor, along with whatever else they
     * pull in.
     */
    override val updateConfigUseCase: UpdateConfigUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            UpdateConfigUseCase(
                mobDataGateway = dataGateway,
                mobDataStorage = dataStorage,
                supportedApiNames = supportedApiNames,
                headersComposer = headersComposer,
                mobJobScheduler = configJobScheduler,
                mobNetworkRequestProcessor = retryNetworkRequestProcessor,
                eventsConstructor = eventsConstructor,
                eventsReporter = this@MobMainDependenciesConstructor.eventsReporter,
                selectedProxiesStorage = selectedProxiesStorage,
                configStorage = configStorage,
                availabilityReportUseCase = availabilityReportUseCase,
                validateConfigUseCase = requestQueue,
                remoteNotificationsProvider = this@MobMainDependenciesConstructor.remoteNotificationsProvider,
            )
        }
    }
    /**
     * The first read builds updateConfigUseCase, availabilityReportUseCase and detailReportUseCase
     * through their lazies. None of those reads notificationsPollingUseCase back. A back-reference
     * would re-enter this same lazy on the same thread, rerun its initializer and recurse until
     * the stack overflows. The dependency graph between these lazies must therefore stay acyclic.
     */
    override val notificationsPollingUseCase: NotificationsPollingUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            NotificationsPollingUseCase(
                dataGateway = dataGateway,
                dataStorage = dataStorage,
                timestampProvider = timestampProvider,
                headersComposer = headersComposer,
                updateConfigUseCase = updateConfigUseCase,
                availabilityReportUseCase = availabilityReportUseCase,
                configurationProvider = configurationProvider,
                mobNetworkRequestProcessor = singleNetworkRequestProcessor,
                jobScheduler = notificationJobScheduler,
                eventsConstructor = eventsConstructor,
                eventsReporter = this@MobMainDependenciesConstructor.eventsReporter,
                detailReportUseCase = detailReportUseCase,
            )
        }
    }
    /**
     * This use case depends on no other use case, only on providers, detailReportScheduler and the
     * shared events objects. Reading it therefore never triggers the larger availability chain.
     */
    override val detailReportUseCase: DetailReportUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            DetailReportUseCase(
                configurationProvider = configurationProvider,
                networkDiagnostics = diagnostics,
                mobDataStorage = settingsProvider,
                mobJobScheduler = detailReportScheduler,
                mobScopeDelegate = statisticsStorage,
                eventsConstructor = eventsConstructor,
                eventsReporter = this@MobMainDependenciesConstructor.eventsReporter,
            )
        }
    }
    /**
     * This use case shares availabilityReportUseCase and updateConfigUseCase with the polling and
     * config paths, so all three act on the same instances.
     */
    override val remoteNotificationUseCase: RemoteNotificationUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            RemoteNotificationUseCase(
                mobLogger = logger,
                configurationProvider = configurationProvider,
                mobConfigStorage = configStorage,
                availabilityReportUseCase = availabilityReportUseCase,
                updateConfigUseCase = updateConfigUseCase,
                networkRequestProcessor = retryNetworkRequestProcessor,
                remoteNotificationsGateway = remoteNotificationsGateway,
                timestampProvider = timestampProvider,
                mobHeadersComposer = headersComposer,
                eventsConstructor = eventsConstructor,
                eventsReporter = this@MobMainDependenciesConstructor.eventsReporter,
            )
        }
    }

    /**
     * Pass-through members like this one read the external value once, on first access, and keep
     * it. A later change behind externalDependencies' getter is not seen here.
     */
    override val remoteNotificationsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.remoteNotificationsProvider
    }

    override val dns by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.dns
    }

    override val selectedProxiesStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.selectedProxiesStorage
    }

    /**
     * settingsProvider is the same dataStorage object that serves as configurationProviderHolder,
     * notificationsRepositoryHolder and the local storage of mobIdProvider and headersComposer.
     */
    override val settingsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.dataStorage
    }

    /**
     * configStorage is passed as configurationProvider here, while most other use cases receive
     * configurationProvider itself.
     */
    override val initialUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            InitialUseCase(
                defaultConfigurationProvider = defaultConfigProvider,
                configurationProvider = configStorage,
                environmentValue = environmentValue,
                selectedProxiesStorage = selectedProxiesStorage,
            )
        }
    }

    override val preferencesProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.preferencesProvider
    }

    /**
     * statisticsStorage exposes scopeDelegate, the same object each CronJobScheduler below
     * receives as its scope.
     */
    override val statisticsStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.scopeDelegate
    }

    override val storageProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.storageProvider
    }

    override val timeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.timeProvider
    }

    /**
     * Built once and handed to updateConfigUseCase, notificationsPollingUseCase,
     * remoteNotificationUseCase and retryNetworkRequestProcessor. The two availability schedulers,
     * the strategies and sharedParallelProcessor are created on the first read of this member.
     */
    override val availabilityReportUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            AvailabilityReportUseCase(
                activeAndFirstStrategy = reportState,
                firstSecondNextStrategy = sessionStore,
                allStrategy = configStore,
                reportProcessor = sharedParallelProcessor,
                configurationProvider = configurationProvider,
                selectedProxiesStorage = selectedProxiesStorage,
                strategyCheckJobScheduler = availabilityReportScheduler,
                allCheckJobScheduler = availabilityReportAllScheduler,
                eventsConstructor = eventsConstructor,
                eventsReporter = this@MobMainDependenciesConstructor.eventsReporter,
            )
        }
    }

    /**
     * A single MobEventsConstructor shared by every use case and by the mobIdProvider listener, so
     * all events are built from the same providers.
     */
    override val eventsConstructor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            MobEventsConstructor(
                configurationProvider = configurationProvider,
                timeProvider = timeInfoProvider,
                settingsProvider = settingsProvider,
            )
        }
    }

    override val eventsReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.eventsReporter
    }
    /**
     * The MobOtherRequestsHeadersComposer is created inline. It exists only inside this use case
     * and is not the headersComposer member.
     */
    override val selectedProxyUseCase: SelectedProxyUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            SelectedProxyUseCase(
                environment = environmentValue,
                defaultConfigProvider = defaultConfigProvider,
                selectedProxiesStorage = selectedProxiesStorage,
                configurationProvider = configurationProvider,
                headersComposer = MobOtherRequestsHeadersComposer(
                    mobIdProvider = mobIdProvider,
                ),
            )
        }
    }
    /**
     * The same push token provider object is also passed as the dispatcher of
     * sharedParallelProcessor.
     */
    override val pushTokenProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.pushTokenProvider
    }

    private val cacheProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.defaultConfigProvider
    }

    private val environmentValue by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        externalDependencies.environmentValue
    }

    /**
     * This scheduler and the other four each get a fresh CronJobsHolder, keyed by a MobCronJobType
     * and built on the shared timestampProvider and settingsProvider.
     */
    private val availabilityReportScheduler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            CronJobScheduler(
                taskType = MobCronJobType.AvailabilityReport,
                timestampProvider = timestampProvider,
                cronJobStorage = CronJobsHolder(
                    type = MobCronJobType.AvailabilityReport,
                    timestampProvider = timestampProvider,
                    settingsProvider = settingsProvider,
                ),
                intervalProviderSeconds = object : CronJobScheduler.IntervalProvider<Unit> {

                    // A constant 5, independent of configuration.
                    suspend override fun getIntervalSeconds(): Int? {
                        return 5
                    }

                    // The value parameter is ignored. configurationProvider is queried on every
                    // call, so a changed configuration applies to the next call.
                    suspend override fun interval(value: Unit?): Int? {
                        return configurationProvider.getIntervalSeconds()
                    }
                },
                scopeDelegate = scopeDelegate,
                logger = logger,
            )
        }
    }

    /**
     * The scheduler type is AvailabilityReportAll, and its CronJobsHolder is a new instance keyed
     * by MobCronJobType.AvailabilityReportAll.
     */
    private val availabilityReportAllScheduler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            CronJobScheduler(
                taskType = MobCronJobType.AvailabilityReportAll,
                timestampProvider = timestampProvider,
                // Uses its own cron job holder, separate from the single availability report.
                cronJobStorage = CronJobsHolder(
                    type = MobCronJobType.AvailabilityReportAll,
                    timestampProvider = timestampProvider,
                    settingsProvider = settingsProvider,
                ),
                intervalProviderSeconds = object : CronJobScheduler.IntervalProvider<Unit> {

                    // A constant 60, against 5 for the single availability report scheduler.
                    suspend override fun getIntervalSeconds(): Int? {
                        return 60
                    }

                    // The value parameter is ignored, and the result is whatever
                    // configurationProvider.getBatchSize() returns at call time.
                    suspend override fun interval(value: Unit?): Int? {
                        return configurationProvider.getBatchSize()
                    }
                },
                scopeDelegate = scopeDelegate,
                logger = logger,
            )
        }
    }

    /**
     * The only scheduler typed with Int, so interval receives a nullable Int value instead of
     * Unit.
     */
    private val notificationJobScheduler: CronJobScheduler<Int?> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            CronJobScheduler(
                taskType = MobCronJobType.Notifications,
                timestampProvider = timestampProvider,
                cronJobStorage = CronJobsHolder(
                    type = MobCronJobType.Notifications,
                    timestampProvider = timestampProvider,
                    settingsProvider = settingsProvider,
                ),
                intervalProviderSeconds = object : CronJobScheduler.IntervalProvider<Int?> {
                    suspend override fun getIntervalSeconds(): Int? = 1

                    // For example, interval(30) returns 30 without touching storage.
                    // interval(null) with getRunCount() returning 7 gives 7. interval(null) with
                    // getRunCount() returning null gives 10.
                    suspend override fun interval(value: Int?): Int? {
                        // Falls back to the stored value, then to 10.
                        return value ?: dataStorage.getRunCount() ?: 10
                    }
                },
                scopeDelegate = scopeDelegate,
                logger = logger,
            )
        }
    }

    /**
     * Like the other schedulers, it is built only when detailReportUseCase is first read.
     */
    private val detailReportScheduler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            CronJobScheduler(
                taskType = MobCronJobType.DetailReport,
                timestampProvider = timestampProvider,
                cronJobStorage = CronJobsHolder(
                    type = MobCronJobType.DetailReport,
                    timestampProvider = timestampProvider,
                    settingsProvider = settingsProvider,
                ),
                intervalProviderSeconds = object : CronJobScheduler.IntervalProvider<Unit> {
                    // A constant 15.
                    suspend override fun getIntervalSeconds(): Int? = 15

                    // The value parameter is ignored, and the result comes from
                    // configurationProvider.getPort() on each call.
                    suspend override fun interval(value: Unit?): Int? {
                        return configurationProvider.getPort()
                    }
                },
                scopeDelegate = scopeDelegate,
                logger = logger,
            )
        }
    }

    /**
     * Unlike the other schedulers, both methods of this IntervalProvider come from configuration.
     */
    private val configJobScheduler: CronJobScheduler<Unit> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) {
            CronJobScheduler(
                taskType = MobCronJobType.Config,
                timestampProvider = timestampProvider,
                cronJobStorage = CronJobsHolder(
                    type = MobCronJobType.Config,
                    timestampProvider = timestampProvider,
                    settingsProvider = settingsProvider,
                ),
                intervalProviderSeconds = object : CronJobScheduler.IntervalProvider<Unit> {
                    // Read from configurationProvider on every call, so it may be null whenever
                    // the provider returns null.
                    suspend override fun getIntervalSeconds(): Int? = configurationProvider.getMaxAttempts()

                    suspend override fun interval(value: Unit?): Int? {
                        return configurationProvider.getTimeoutSeconds()
                    }
                },
                scopeDelegate = scopeDelegate,
                logger = logger,
            )
        }
    }

    /**
     * One instance is shared by headersComposer, sharedParallelProcessor (through headersComposer)
     * and, where the name resolves to this member, the selectedProxyUseCase composer. The listener
     * reads eventsReporter and eventsConstructor only when it fires, so building mobIdProvider
     * does not build them.
     */
    private val mobIdProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MobIdProvider(
            dataStorage = externalDependencies.dataStorage,
            onIdGenerated = {
                eventsReporter.report(eventsConstructor.constructMobIdEvent())
            },
            preferStorage = false,
        )
    }

    /**
     * The first read also builds mobIdProvider. sharedParallelProcessor receives this instance
     * directly.
     */
    private val headersComposer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MobHeadersComposer(
            timeInfoProvider = externalDependencies.timeInfoProvider,
            mobIdProvider = mobIdProvider,
            mobExternalHeadersProvider = externalDependencies.mobExternalHeadersProvider,
            localStorage = externalDependencies.dataStorage,
        )
    }

    /**
     * These three single instances are created on the first read of availabilityReportUseCase and
     * live only inside it, as reportState, sessionStore and configStore.
     */
    private val reportState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SelectedProxyFirstAvailabilityStrategy()
    }

    private val sessionStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SessionStore()
    }

    private val configStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SinglePhaseAvailabilityStrategy()
    }

    /**
     * Declared as the AvailabilityReportProcessor interface, so AvailabilityReportUseCase sees
     * only that type.
     */
    private val sharedParallelProcessor: AvailabilityReportProcessor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SharedParallelAvailabilityReportProcessor(
            gateway = externalDependencies.availabilityGateway,
            headersComposer = headersComposer,
            ioDispatcher = externalDependencies.dispatcher,
        )
    }

    /**
     * It has no use-case dependency, so building it pulls in nothing beyond the external storages.
     */
    private val singleNetworkRequestProcessor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MobSingleNetworkRequestProcessor(
            selectedProxyStorage = externalDependencies.selectedProxiesStorage,
            configurationProvider = externalDependencies.configurationProvider,
        )
    }

    /**
     * The first read builds availabilityReportUseCase and its whole chain, because the retry
     * processor holds that use case.
     */
    private val retryNetworkRequestProcessor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MobRetryNetworkRequestProcessor(
            availabilityReportUseCase = availabilityReportUseCase,
            selectedProxyStorage = externalDependencies.selectedProxiesStorage,
            configurationProvider = externalDependencies.configurationProvider,
        )
    }

    /**
     * Public but not part of MobDependencies. The same AdNetworkFilter instance is passed to
     * updateConfigUseCase as recentAvailabilityCheckStore.
     */
    val requestQueue by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AdNetworkFilter()
    }

    override val dispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { externalDependencies.dispatcher }

    override val asyncValueSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { externalDependencies.metricaDataProvider }

    override val countryIsoProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CountryIsoSource(externalDependencies.countryProvider)
    }

    override val mobStartup by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { externalDependencies.mobProcessLock }

    override val configValidator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        with(externalDependencies) { ConfigValidator(configStorage, defaultConfigProvider, environment, requestQueue) }
    }
}
