// Stand-in for the sign-in library's backend and frontend clients (a sign-in service is not
// rebuilt here): what each environment's client is built with, and the registry of them.
package com.yandex.passport.internal.network.client

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.BackendReporter
import com.yandex.passport.internal.common.TldResolver
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.credentials.MasterCredentials
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.UrlProvider
import com.yandex.passport.internal.network.requester.BackendRequester
import com.yandex.passport.internal.properties.PassportProperties
import okhttp3.OkHttpClient

class BackendClient(
    val client: OkHttpClient,
    val requester: BackendRequester,
    val credentials: MasterCredentials,
    val parser: BackendParser,
    val reporter: BackendReporter,
    val analyticsHelper: AnalyticsHelper,
    val contextUtils: ContextUtils,
    val applicationDetailsProvider: ApplicationDetailsProvider,
)

class FrontendClient(
    val credentials: MasterCredentials,
    val environment: Environment,
    val urlProvider: UrlProvider,
    val languageProvider: LanguageProvider,
    val analyticsHelper: AnalyticsHelper,
    val tldResolver: TldResolver,
    val applicationDetailsProvider: ApplicationDetailsProvider,
    val configStorage: ConfigStorage,
    val properties: PassportProperties,
)

class ClientRegistry private constructor(
    val backendClients: Map<Environment, BackendClient>,
    val frontendClients: Map<Environment, FrontendClient>,
) {
    class Builder {
        private val backend = linkedMapOf<Environment, BackendClient>()
        private val frontend = linkedMapOf<Environment, FrontendClient>()

        fun putBackendClient(environment: Environment, client: BackendClient) = apply { backend[environment] = client }

        fun putFrontendClient(environment: Environment, client: FrontendClient) = apply { frontend[environment] = client }

        fun build() = ClientRegistry(backend.toMap(), frontend.toMap())
    }
}
