/*
 * The mob module's service locator: Dart's setup (or setupByNative, with the production
 * environment and no API names) builds the SDK client from the app's Dependencies, and hands it to
 * the provision repository, the request-parameter factory and the identifier provider. As
 * MobProvider it gives the client, the selected proxies per API and each endpoint's parameters.
 * The endpoint holder keeps the endpoints Dart supports; the identifier provider answers the mob id.
 */
package unnamed

import android.content.Context
import com.yandex.mob.api.model.MobConfig
import com.yandex.mob.domain.MobIdProvider
import com.yango.driver.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import ru.yandex.yx_mob.pigeon.ConfigurationData
import ru.yandex.yx_mob.pigeon.MOBIdentifierProviderBinder
import ru.yandex.yx_mob.pigeon.MobProvisionRepositoryImpl
import ru.yandex.yx_mob.pigeon.MobServiceLocatorBinder
import ru.yandex.yx_mob.pigeon.SupportedEndpointsUpdaterBinder
import com.yandex.mob.api.model.MobEnvironment as Environment
import ru.yandex.yx_mob.pigeon.MobEnvironment as PigeonEnvironment

/**
 * Builds the mob SDK client when Dart calls setup and serves it to the rest of the module. setup
 * reads the app's dependency registry and maps the Dart environment to the SDK one. It then
 * creates MobSdkClient, gives the identifier provider a MobIdProvider, and registers itself with
 * the provision repository and the request-parameter factory. Every MobProvider member goes
 * through provide(), so a call before setup throws IllegalStateException. getMob and
 * parametersStore are stateless views over the same client's API states: one is keyed by API
 * names, the other by one endpoint id.
 */
class MobServiceLocator(
    private val context: Context,
    private val provisionRepository: MobProvisionRepositoryImpl,
    private val requestParametersProviderFactory: PigeonProviderFactory,
    private val mobIdentifierProvider: AndroidMobIdentifierProvider,
    private val supportedEndpointsUpdater: SupportedEndpointsHolder,
    private val remoteNotificationsProvider: RemoteNotificationsProvider,
) : MobServiceLocatorBinder, MobProvider {
    @Volatile
    private var client: SdkClient? = null

    override fun setup(configuration__: ConfigurationData) {
        val dependencies = DependencyRegistry.dependencies
        // Only TEST maps to the test environment; every other Dart value gives Environment.PROD.
        val environment = if (configuration__.environment == PigeonEnvironment.TEST) Environment.TEST else Environment.PROD
        // The registry's externalHeadersProvider is used only when it already is a
        // MobExternalHeadersProvider; otherwise a new one, which adds no headers, takes its place.
        client = MobSdkClient(
            context = context,
            environment = environment,
            mobClientInfoProvider = object : MobClientInfoProvider {},
            supportedApiNames = configuration__.supportedApiNames,
            eventsReporterFactory = EventsReporterFactory { AppEventReporter(dependencies.eventsReporter) },
            timestampProvider = SystemTimestampProvider,
            mobExternalHeadersProvider = dependencies.externalHeadersProvider as? MobExternalHeadersProvider ?: MobExternalHeadersProvider(),
            defaultConfigProvider = RawDefaultConfigProvider(context),
            mobLocationProvider = dependencies.locationProvider,
            metricaDataProvider = dependencies.mobMetricaDataProvider,
            trustManager = dependencies.trustManager,
            socketFactory = dependencies.sslSocketFactory,
            mobRemoteNotificationsProvider = remoteNotificationsProvider,
        )
        // Built on a data store created for the chosen environment. Until this line has run,
        // getMobIdentifier throws.
        mobIdentifierProvider.mobIdProvider =
            MobIdProvider(ConfigStorage(PreferencesStore(DataStoreFactory(environment).create(context))), {}, false)
        // The client is assigned before these two registrations, so a provide() call made from
        // them finds it.
        provisionRepository.setup(this)
        requestParametersProviderFactory.setMobProvider(this)
    }

    /**
     * The native start-up path: production, with the other two fields given as null and an empty
     * list.
     */
    override fun setupByNative() = setup(ConfigurationData(PigeonEnvironment.PROD, null, emptyList()))

    /**
     * Throws IllegalStateException with this message when setup has not run yet.
     */
    override fun provide(): SdkClient = client ?: error("MobServiceLocator.setup has not run")

    /**
     * Creates a new wrapper on each call. It looks the client up on every use, so after a later
     * setup it uses the new client.
     */
    override fun getMob() = object : Mob {
        override fun getAdsFlow(vararg apiName: String) = provide().fetchApiStates(*apiName)
        override fun updateAds(vararg apiName: String) = provide().getApiStates(*apiName)
    }

    override fun parametersStore() = object : ParametersStore {
        // The endpoint id is passed where the client takes API names, so endpoint ids and API
        // names are looked up in the same map.
        override fun cachedParameters(endpointId: String) = provide().getApiStates(endpointId)
        override fun asParametersFlow(endpointId: String) = provide().fetchApiStates(endpointId)
    }
}

class SupportedEndpointsHolder : SupportedEndpointsUpdaterBinder {
    /**
     * null means Dart has not sent a list yet.
     */
    private val endpoints = MutableStateFlow<List<String>?>(null)

    /**
     * Replaces the whole list; StateFlow ignores a value equal to the current one.
     */
    override fun update(endpoints: List<String>) {
        this.endpoints.value = endpoints
    }

    /**
     * filterNotNull holds collectors until the first update; after that they get the current list,
     * then each later distinct one.
     */
    fun getEndpoints(): Flow<List<String>> = endpoints.filterNotNull()
}

class AndroidMobIdentifierProvider : MOBIdentifierProviderBinder {
    @Volatile
    var mobIdProvider: MobIdProvider? = null

    /**
     * Blocks the calling thread until getMobId returns, and throws IllegalStateException before
     * setup.
     */
    override fun getMobIdentifier(): String =
        runBlocking { (mobIdProvider ?: error("MobServiceLocator.setup has not run")).getMobId() }
}

/** The default config per environment, from res/raw/mob_default_config.json. */
class RawDefaultConfigProvider(private val context: Context) : DefaultConfigProvider {
    override fun getDefaultConfig(environment: Environment): MobConfig {
        // The raw file is read and parsed again on every call; use closes the stream even when
        // reading fails.
        val text = context.resources.openRawResource(R.raw.mob_default_config).bufferedReader().use { it.readText() }
        // The JSON root needs one object per environment name, TEST or PROD; getJSONObject throws
        // JSONException when it is missing.
        return MobConfig.fromJson(JSONObject(text).getJSONObject(environment.name))
    }
}
