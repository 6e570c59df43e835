/*
 * Holds the twenty-three collaborators of the mob subsystem as read-only properties fixed at
 * construction. They cover the environment, network gateways and DNS, storages, config sources,
 * logging, diagnostics, scope and dispatcher, a process lock and remote notifications. The class
 * has no logic, so consumers read their dependencies from it directly.
 */
package unnamed

import com.yandex.mob.api.model.MobEnvironment

class MobComponents(
    val environment: MobEnvironment,
    val clientInfoProvider: ClientInfoProvider,
    val dataGateway: DataGateway,
    val availabilityGateway: ProxyGateway,
    val timestampProvider: TimestampProvider,
    val supportedApiNames: List<ApiName>,
    val mobExternalHeadersProvider: MobExternalHeadersProvider,
    val logger: MobLogger,
    val defaultConfigProvider: DefaultConfigProvider,
    val eventsReporter: EventReporter,
    val mobProcessLock: MobProcessLock,
    val dataStorage: CronJobStore,
    val selectedProxiesStorage: SelectedProxiesStorage,
    val countryProvider: CountryProvider,
    val metricaDataProvider: AsyncValueSource,
    val scopeDelegate: ScopeDelegate,
    val dispatcher: Dispatcher,
    val configStorage: MobConfigStorage,
    val dns: MobDns,
    val diagnostics: MobDiagnostics,
    val configurationProvider: MobConfigSource,
    val remoteNotificationsProvider: RemoteNotificationsProvider,
    val remoteNotificationsGateway: RemoteNotificationsGateway,
) {
    val environmentValue get() = environment
    val preferencesProvider get() = dataStorage
    val storageProvider get() = configStorage
    val timeProvider get() = timestampProvider
    val timeInfoProvider get() = timestampProvider
    val pushTokenProvider get() = remoteNotificationsProvider
}
