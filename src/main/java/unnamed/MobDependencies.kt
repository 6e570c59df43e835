/*
 * The mob module's roles: what its background work reads (MobDependencies, built by
 * MobMainDependenciesConstructor), its process and SDK client, and what the Flutter side is handed
 * (MobProvider: the client, the selected proxies per API, the request parameters per endpoint).
 */
package unnamed

import com.yandex.mob.domain.AvailabilityReportUseCase
import com.yandex.mob.domain.ConfigValidator
import com.yandex.mob.domain.DetailReportUseCase
import com.yandex.mob.domain.InitialUseCase
import com.yandex.mob.domain.NotificationsPollingUseCase
import com.yandex.mob.domain.RemoteNotificationUseCase
import com.yandex.mob.domain.SelectedProxyUseCase
import com.yandex.mob.domain.UpdateConfigUseCase
import com.yandex.mob.reporting.MobEventsConstructor
import kotlinx.coroutines.flow.Flow

/**
 * Collects what the mob module's background work reads, so that one object can supply the use
 * cases, storage, network pieces, dispatcher and reporters together. Implementations supply only
 * the abstract members; the four getters at the end are second names for members already listed.
 * RemoteNotificationsProvider works the same way: implementations give the push token and the
 * notification flow, and the two default members pass through to them. MobProcess, SdkClient, Mob
 * and ParametersStore each take API names or an endpoint id and answer either once, as a map, or
 * as a flow. MobProvider bundles the client, the Mob view and the parameter store.
 */
internal interface MobDependencies {
    val updateConfigUseCase: UpdateConfigUseCase
    val notificationsPollingUseCase: NotificationsPollingUseCase
    val detailReportUseCase: DetailReportUseCase
    val remoteNotificationUseCase: RemoteNotificationUseCase
    val remoteNotificationsProvider: RemoteNotificationsProvider
    val dns: MobDns
    val selectedProxiesStorage: SelectedProxiesStorage
    val settingsProvider: CronJobStore
    val initialUseCase: InitialUseCase
    val preferencesProvider: CronJobStore
    val statisticsStorage: ScopeDelegate
    val storageProvider: MobConfigStorage
    val timeProvider: TimestampProvider
    val availabilityReportUseCase: AvailabilityReportUseCase
    val eventsConstructor: MobEventsConstructor
    val eventsReporter: EventReporter
    val selectedProxyUseCase: SelectedProxyUseCase
    val pushTokenProvider: RemoteNotificationsProvider
    val dispatcher: Dispatcher
    val asyncValueSource: AsyncValueSource
    val countryIsoProvider: CountryIsoSource
    val mobStartup: MobProcessLock
    val configValidator: ConfigValidator

    /**
     * Returns settingsProvider, not preferencesProvider, although both have type CronJobStore; an
     * implementation that gives the two different stores sees only the settings one here.
     */
    val cronJobStore: CronJobStore get() = settingsProvider
    val remoteNotificationsSource: RemoteNotificationsProvider get() = remoteNotificationsProvider
    val remoteNotificationsUseCase: RemoteNotificationUseCase get() = remoteNotificationUseCase
    val mobScope: ScopeDelegate get() = statisticsStorage
}

interface RemoteNotificationsProvider {
    suspend fun fcmPushToken(): String?
    fun remoteNotificationsFlow(): Flow<Map<String, String>>

    /**
     * Only forwards to fcmPushToken, so overriding fcmPushToken changes both members.
     */
    suspend fun getRemoteNotificationsId(): String? = fcmPushToken()
    /**
     * A getter, not a stored value: each read calls remoteNotificationsFlow again and may get a
     * new Flow.
     */
    val flow: Flow<Map<String, String>> get() = remoteNotificationsFlow()
}

interface MobProcess {
    /**
     * The vararg allows any number of API names, including none.
     */
    fun selectedProxyFlow(vararg apiName: String): SuspendingFlow<Map<String, ProxyInfo>>
    fun selectedProxies(vararg apiName: String): Map<String, ProxyInfo>
    fun init()
}

interface SdkClient {
    fun fetchApiStates(vararg apiName: String): SuspendingFlow<Map<String, ApiState>>
    fun getApiStates(vararg apiName: String): Map<String, ApiState>
    fun init()
}

interface Mob {
    fun getAdsFlow(vararg apiName: String): Flow<Map<String, MobProxy>>
    fun updateAds(vararg apiName: String): Map<String, MobProxy>
}

/**
 * Keyed by a single endpoint id rather than a list of API names.
 */
interface ParametersStore {
    fun cachedParameters(endpointId: String): Map<String, RequestParametersProxy>
    fun asParametersFlow(endpointId: String): Flow<Map<String, RequestParametersProxy>>
}

/**
 * MobServiceLocator implements this; each of its members fails until setup has built the client.
 */
interface MobProvider {
    fun provide(): SdkClient
    fun getMob(): Mob
    fun parametersStore(): ParametersStore
}

/**
 * RawDefaultConfigProvider reads the answer from a raw JSON resource, under the environment's
 * name.
 */
interface DefaultConfigProvider {
    fun getDefaultConfig(environment: com.yandex.mob.api.model.MobEnvironment): com.yandex.mob.api.model.MobConfig
}
