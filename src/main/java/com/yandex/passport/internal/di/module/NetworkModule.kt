/*
 * Supplies the network layer's objects: one backend and one frontend client per fixed Environment,
 * a registry that indexes them, a shared HTTP client with fixed timeouts, parsing and reporting
 * helpers, and credential and WebAuthN implementations chosen by Google services availability.
 * Each backend factory builds a BackendRequester for its environment and fetches that
 * environment's master credentials. Each frontend factory passes the same environment and
 * credentials straight into FrontendClient. provideBackendClients takes integer-keyed maps of
 * those clients, turns each key back into an Environment and fills a ClientRegistry. The
 * OkHttpClient from provideOkHttpClient feeds the backend clients, NetworkRequester and
 * BaseOkHttpUseCase, which RetryingOkHttpUseCase then wraps.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.common.util.GoogleServicesUtil
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.data.network.core.NetworkService
import com.yandex.passport.data.network.core.RequestContext
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AppAnalyticsTracker
import com.yandex.passport.internal.analytics.BackendReporter
import com.yandex.passport.internal.analytics.BackendReporterImpl
import com.yandex.passport.internal.common.TldResolver
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.MasterTokenTombstoneManagerImpl
import com.yandex.passport.internal.network.NetworkServiceImpl
import com.yandex.passport.internal.network.RequestExecutorImpl
import com.yandex.passport.internal.network.UrlProvider
import com.yandex.passport.internal.network.UrlProviderImpl
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.ClientRegistry
import com.yandex.passport.internal.network.client.FrontendClient
import com.yandex.passport.internal.network.requester.BackendRequester
import com.yandex.passport.internal.network.requester.NetworkRequester
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.report.reporters.MessageReporter
import com.yandex.passport.internal.report.reporters.NetworkRequestReporter
import com.yandex.passport.internal.report.reporters.TokenActionReporter
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerInterface
import com.yandex.passport.internal.sloth.credentialmanager.GoogleCredentialManagerImpl
import com.yandex.passport.internal.sloth.credentialmanager.StubCredentialManager
import com.yandex.passport.internal.sloth.webauthn.GoogleApiClientWebAuthN
import com.yandex.passport.internal.sloth.webauthn.StubWebAuthN
import com.yandex.passport.internal.sloth.webauthn.WebAuthN
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Holds no state, and every provider shown builds a new object on each call. The class and its
 * bind methods are open, so a subclass can override a binding to substitute another
 * implementation.
 */
internal open class NetworkModule {

    /**
     * The argument order must match BackendClient's constructor: HTTP client, requester,
     * credentials, parser, reporter, analytics, context utils, application details.
     */
    fun provideProductionBackendClient(
        okHttpClient: OkHttpClient,
        baseUrlDispatcher: UrlProvider,
        backendParser: BackendParser,
        backendReporter: BackendReporter,
        analyticsHelper: AnalyticsHelper,
        contextUtils: ContextUtils,
        applicationDetailsProvider: ApplicationDetailsProvider,
        masterCredentialsProvider: MasterCredentialsProvider
    ): BackendClient {
        // One local value feeds both the requester and the credentials lookup, so this client's
        // URLs and its credentials always come from the same environment.
        val environment = Environment.PRODUCTION
        return BackendClient(
            okHttpClient,
            BackendRequester(environment, baseUrlDispatcher),
            masterCredentialsProvider.getMasterCredentials(environment),
            backendParser,
            backendReporter,
            analyticsHelper,
            contextUtils,
            applicationDetailsProvider
        )
    }

    /**
     * The constructor is positional: credentials first, then the environment they were fetched
     * for, then the URL provider and the rest.
     */
    fun provideProductionFrontendClient(
        languageProvider: LanguageProvider,
        analyticsHelper: AnalyticsHelper,
        tldResolver: TldResolver,
        baseUrlDispatcher: UrlProvider,
        applicationDetailsProvider: ApplicationDetailsProvider,
        masterCredentialsProvider: MasterCredentialsProvider,
        configStorage: ConfigStorage,
        properties: PassportProperties
    ): FrontendClient {
        val environment = Environment.PRODUCTION
        return FrontendClient(
            masterCredentialsProvider.getMasterCredentials(environment), environment, baseUrlDispatcher,
            languageProvider, analyticsHelper, tldResolver, applicationDetailsProvider, configStorage, properties
        )
    }

    /**
     * Identical to the production backend factory except for the environment, which drives both
     * the requester and the credentials.
     */
    fun provideRcBackendClient(
        okHttpClient: OkHttpClient,
        baseUrlDispatcher: UrlProvider,
        backendParser: BackendParser,
        backendReporter: BackendReporter,
        analyticsHelper: AnalyticsHelper,
        contextUtils: ContextUtils,
        applicationDetailsProvider: ApplicationDetailsProvider,
        masterCredentialsProvider: MasterCredentialsProvider
    ): BackendClient {
        val environment = Environment.RC
        return BackendClient(
            okHttpClient,
            BackendRequester(environment, baseUrlDispatcher),
            masterCredentialsProvider.getMasterCredentials(environment),
            backendParser,
            backendReporter,
            analyticsHelper,
            contextUtils,
            applicationDetailsProvider
        )
    }

    /**
     * Same construction as the production frontend client, with credentials and environment both
     * taken for RC.
     */
    fun provideRcFrontendClient(
        languageProvider: LanguageProvider,
        analyticsHelper: AnalyticsHelper,
        tldResolver: TldResolver,
        baseUrlDispatcher: UrlProvider,
        applicationDetailsProvider: ApplicationDetailsProvider,
        masterCredentialsProvider: MasterCredentialsProvider,
        configStorage: ConfigStorage,
        properties: PassportProperties
    ): FrontendClient {
        val environment = Environment.RC
        return FrontendClient(
            masterCredentialsProvider.getMasterCredentials(environment), environment, baseUrlDispatcher, languageProvider,
            analyticsHelper, tldResolver, applicationDetailsProvider, configStorage, properties
        )
    }

    /**
     * Builds the TESTING backend client; only the environment constant differs from the other
     * backend factories.
     */
    fun provideTestingBackendClient(
        okHttpClient: OkHttpClient,
        baseUrlDispatcher: UrlProvider,
        backendParser: BackendParser,
        backendReporter: BackendReporter,
        analyticsHelper: AnalyticsHelper,
        contextUtils: ContextUtils,
        applicationDetailsProvider: ApplicationDetailsProvider,
        masterCredentialsProvider: MasterCredentialsProvider
    ): BackendClient {
        val environment = Environment.TESTING
        return BackendClient(
            okHttpClient,
            BackendRequester(environment, baseUrlDispatcher),
            masterCredentialsProvider.getMasterCredentials(environment),
            backendParser,
            backendReporter,
            analyticsHelper,
            contextUtils,
            applicationDetailsProvider
        )
    }

    /**
     * Builds the TESTING frontend client; credentials are looked up for the same environment that
     * is passed in.
     */
    fun provideTestingFrontendClient(
        languageProvider: LanguageProvider,
        analyticsHelper: AnalyticsHelper,
        tldResolver: TldResolver,
        baseUrlDispatcher: UrlProvider,
        applicationDetailsProvider: ApplicationDetailsProvider,
        masterCredentialsProvider: MasterCredentialsProvider,
        configStorage: ConfigStorage,
        properties: PassportProperties
    ): FrontendClient {
        val environment = Environment.TESTING
        return FrontendClient(
            masterCredentialsProvider.getMasterCredentials(environment), environment, baseUrlDispatcher, languageProvider,
            analyticsHelper, tldResolver, applicationDetailsProvider, configStorage, properties
        )
    }

    /**
     * Builds the TEAM_TESTING backend client with the same argument order as the other backend
     * factories.
     */
    fun provideTeamTestingBackendClient(
        okHttpClient: OkHttpClient,
        baseUrlDispatcher: UrlProvider,
        backendParser: BackendParser,
        backendReporter: BackendReporter,
        analyticsHelper: AnalyticsHelper,
        contextUtils: ContextUtils,
        properties: PassportProperties,
        applicationDetailsProvider: ApplicationDetailsProvider,
        masterCredentialsProvider: MasterCredentialsProvider
    ): BackendClient {
        val environment = Environment.TEAM_TESTING
        return BackendClient(
            okHttpClient,
            BackendRequester(environment, baseUrlDispatcher),
            masterCredentialsProvider.getMasterCredentials(environment),
            backendParser,
            backendReporter,
            analyticsHelper,
            contextUtils,
            applicationDetailsProvider
        )
    }

    /**
     * Builds the TEAM_TESTING frontend client from credentials fetched for that environment.
     */
    fun provideTeamTestingFrontendClient(
        languageProvider: LanguageProvider,
        analyticsHelper: AnalyticsHelper,
        tldResolver: TldResolver,
        baseUrlDispatcher: UrlProvider,
        applicationDetailsProvider: ApplicationDetailsProvider,
        masterCredentialsProvider: MasterCredentialsProvider,
        configStorage: ConfigStorage,
        properties: PassportProperties
    ): FrontendClient {
        val environment = Environment.TEAM_TESTING
        return FrontendClient(
            masterCredentialsProvider.getMasterCredentials(environment), environment, baseUrlDispatcher, languageProvider,
            analyticsHelper, tldResolver, applicationDetailsProvider, configStorage, properties
        )
    }

    /**
     * Builds the TEAM_PRODUCTION backend client; the argument list and its order match the other
     * backend factories.
     */
    fun provideTeamProductionBackendClient(
        okHttpClient: OkHttpClient,
        baseUrlDispatcher: UrlProvider,
        backendParser: BackendParser,
        backendReporter: BackendReporter,
        analyticsHelper: AnalyticsHelper,
        contextUtils: ContextUtils,
        properties: PassportProperties,
        applicationDetailsProvider: ApplicationDetailsProvider,
        masterCredentialsProvider: MasterCredentialsProvider
    ): BackendClient {
        val environment = Environment.TEAM_PRODUCTION
        return BackendClient(
            okHttpClient,
            BackendRequester(environment, baseUrlDispatcher),
            masterCredentialsProvider.getMasterCredentials(environment),
            backendParser,
            backendReporter,
            analyticsHelper,
            contextUtils,
            applicationDetailsProvider,
        )
    }

    /**
     * Builds the TEAM_PRODUCTION frontend client; environment and credentials come from the same
     * constant.
     */
    fun provideTeamProductionFrontendClient(
        languageProvider: LanguageProvider,
        analyticsHelper: AnalyticsHelper,
        tldResolver: TldResolver,
        baseUrlDispatcher: UrlProvider,
        applicationDetailsProvider: ApplicationDetailsProvider,
        masterCredentialsProvider: MasterCredentialsProvider,
        configStorage: ConfigStorage,
        properties: PassportProperties
    ): FrontendClient {
        val environment = Environment.TEAM_PRODUCTION
        return FrontendClient(
            masterCredentialsProvider.getMasterCredentials(environment), environment, baseUrlDispatcher, languageProvider,
            analyticsHelper, tldResolver, applicationDetailsProvider, configStorage, properties
        )
    }

    // Map keys are integer environment ids
    fun provideBackendClients(
        backendClients: Map<Int, @JvmSuppressWildcards BackendClient>,
        frontendClientMap: Map<Int, @JvmSuppressWildcards FrontendClient>
    ): ClientRegistry {
        // Backend and frontend clients go into one builder, so the registry can look up both kinds
        // by the same Environment.
        val builder = ClientRegistry.Builder()
        // Each integer key is converted with Environment.from before insertion. The registry
        // therefore holds exactly the environments present in the map, and an empty map leaves it
        // with no backend clients.
        for ((key, value) in backendClients) {
            builder.putBackendClient(Environment.from(key), value)
        }

        // Frontend clients are added after all backend clients, and their keys go through the same
        // conversion.
        for ((key, value) in frontendClientMap) {
            builder.putFrontendClient(Environment.from(key), value)
        }

        // The registry is built only once both loops have run, so it reflects both maps in full.
        return builder.build()
    }

    /**
     * Exposes the analytics tracker through the BackendReporter interface, which every backend
     * client factory receives.
     */
    fun provideBackendReporter(appAnalyticsTracker: AppAnalyticsTracker): BackendReporter {
        return BackendReporterImpl(appAnalyticsTracker)
    }

    /**
     * The parser gets the clock and the token action reporter alongside the tracker; the same
     * parser type is passed to every backend client.
     */
    fun provideBackendParser(
        appAnalyticsTracker: AppAnalyticsTracker,
        clock: Clock,
        tokenActionReporter: TokenActionReporter
    ): BackendParser {
        return BackendParser(appAnalyticsTracker, clock, tokenActionReporter)
    }

    /**
     * Sends requests through the same OkHttpClient type that the backend clients receive, so both
     * share one set of timeouts.
     */
    fun provideRequester(
        okHttpClient: OkHttpClient,
    ): NetworkRequester {
        return NetworkRequester(okHttpClient)
    }

    /**
     * Starts from the builder held in the properties, so anything already configured there is
     * kept. The three timeouts set below replace any earlier values, for example a 10-second
     * connect timeout on that builder becomes 30 seconds.
     */
    fun provideOkHttpClient(properties: PassportProperties): OkHttpClient {
        return properties.httpClientBuilder
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Pairs the HTTP client with the coroutine dispatchers.
     */
    fun provideBaseOkHttpUseCase(
        coroutineDispatchers: CoroutineDispatchers,
        okHttpClient: OkHttpClient
    ): BaseOkHttpUseCase {
        return BaseOkHttpUseCase(coroutineDispatchers, okHttpClient)
    }

    /**
     * Wraps the base use case rather than the HTTP client directly, so the retrying variant
     * reaches the network only through BaseOkHttpUseCase and shares its dispatchers.
     */
    fun provideRetryingOkHttpUseCase(
        coroutineDispatchers: CoroutineDispatchers,
        baseOkHttpUseCase: BaseOkHttpUseCase
    ): RetryingOkHttpUseCase {
        return RetryingOkHttpUseCase(coroutineDispatchers, baseOkHttpUseCase)
    }

    // Google implementation only where Google services are available, a stub otherwise
    fun provideCredentialManager(
        credentialManagerReporter: MessageReporter,
        applicationContext: Context
    ): CredentialManagerInterface =
        if (GoogleServicesUtil.isGoogleServicesAvailable(applicationContext)) {
            // The availability check runs on every call against the given application context, and
            // only this branch receives the message reporter.
            GoogleCredentialManagerImpl(credentialManagerReporter)
        } else {
            // The stub takes no arguments, so the reporter goes unused when Google services are
            // missing.
            StubCredentialManager()
        }

    fun provideWebAuthN(
        applicationContext: Context,
        flagRepository: FlagRepository
    ): WebAuthN {
        // Uses the same availability check as the credential manager, so on a given device both
        // are either Google-backed or both stubs.
        return if (GoogleServicesUtil.isGoogleServicesAvailable(applicationContext)) {
            // The flag repository reaches only the Google-backed implementation.
            GoogleApiClientWebAuthN(flagRepository)
        } else {
            StubWebAuthN()
        }
    }

    /**
     * Returns the implementation unchanged, typed as RequestExecutor. Overriding this in a
     * subclass swaps the executor without changing its callers.
     */
    open fun bindNetworkClient(
        impl: RequestExecutorImpl
    ): RequestExecutor = impl

    /**
     * Exposes NetworkServiceImpl as NetworkService without wrapping it.
     */
    open fun bindNetworkService(
        impl: NetworkServiceImpl
    ): NetworkService = impl

    /**
     * Exposes the tombstone manager implementation under the interface the data layer depends on.
     */
    open fun bindTokenTombstoneManager(
        impl: MasterTokenTombstoneManagerImpl
    ): MasterTokenTombstoneManager = impl

    /**
     * This UrlProvider is the one the client factories above receive as baseUrlDispatcher, so
     * replacing it changes the URLs for every environment's requester and frontend client.
     */
    open fun bindBaseUrlProvider(
        impl: UrlProviderImpl
    ): UrlProvider = impl

    /**
     * Exposes NetworkRequestReporter as the RequestContext, so anything that depends on
     * RequestContext receives this reporter.
     */
    open fun bindReporter(
        impl: NetworkRequestReporter
    ): RequestContext = impl
}
