/*
 * Names the mob module's files give to types that stand elsewhere under another name: the Flutter
 * embedding's messenger, channel and codec, the coroutine dispatcher, and the module's own types
 * (one per role, see the notes of each).
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

typealias Codec<T> = io.flutter.plugin.common.MessageCodec<T>
typealias MessageChannel<T> = io.flutter.plugin.common.BasicMessageChannel<T>
typealias Messenger = io.flutter.plugin.common.BinaryMessenger

/** A coroutine dispatcher under the name the mob module and the chat SDK's graph use. */
open class Dispatcher(private val base: CoroutineDispatcher = Dispatchers.Default) : CoroutineDispatcher() {
    override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) = base.dispatch(context, block)

    override fun isDispatchNeeded(context: kotlin.coroutines.CoroutineContext) = base.isDispatchNeeded(context)
}

typealias AppDispatcher = Dispatcher

object AppDispatchers {
    fun io(): AppDispatcher = Dispatcher(Dispatchers.IO)
}

object MobDispatchers {
    fun background(): Dispatcher = Dispatcher(Dispatchers.IO)
}

/** API names (the config's proxies are kept per API name). */
typealias SupportedApiName = String
typealias MobApiName = String
typealias ApiName = String

/** What a caller gets for an API: its selected proxy with the query, headers and params to use. */
typealias ProxyInfo = ProxyEntry
typealias ApiState = ProxyEntry
typealias MobProxy = ProxyEntry
typealias RequestParametersProxy = ProxyEntry

typealias NetworkRequestHeaders = ComposedHeaders

/** The metrica ids kept by CronJobStore.getStatus/saveStatus. */
typealias CronJobsState = LoadedValue
/** The notification cache (CronJobStore.getAllJobs) and the pending report hosts (getStoredJobs). */
typealias CronJob = NotificationCacheEntry
typealias StoredCronJob = HostEntry
typealias CronJobStorage = CronJobsHolder

typealias CronLogger = MobLogger
typealias ScopeDelegateImpl = ScopeDelegate
typealias MobScopeDelegate = ScopeDelegate
typealias ManagedScope = ScopeDelegate
open class ScopeHolder(context: () -> kotlin.coroutines.CoroutineContext, name: String = "mob") : ScopeDelegate(context, name)

typealias MobDiagnostics = NetworkDiagnostics
typealias MobDns = okhttp3.Dns
typealias MetricaDataProvider = AsyncValueSource
typealias ClientInfoProvider = MobClientInfoProvider
typealias DataGateway = AdRequestSource
typealias MobRemoteNotificationsProvider = RemoteNotificationsProvider
typealias MobLocationProvider = LocationProvider

/** What the app tells the mob module about itself; nothing is read from it yet. */
interface MobClientInfoProvider
