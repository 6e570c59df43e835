/*
 * The sign-in library's network parts that NetworkModule binds: the backend answer parser, the
 * network service, the request executor, and the base URL of each environment as the app gives it.
 */
package com.yandex.passport.internal.network

import com.yandex.passport.common.Clock
import com.yandex.passport.data.network.core.NetworkService
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AppAnalyticsTracker
import com.yandex.passport.internal.report.reporters.TokenActionReporter

class BackendParser(
    val appAnalyticsTracker: AppAnalyticsTracker,
    val clock: Clock,
    val tokenActionReporter: TokenActionReporter,
)

class NetworkServiceImpl : NetworkService

class RequestExecutorImpl : RequestExecutor

class UrlProviderImpl(private val baseUrls: Map<Environment, String>) : UrlProvider {
    override fun provideUrl(environment: Environment, path: String?): String {
        val base = baseUrls[environment] ?: throw IllegalArgumentException("No base URL for $environment")
        return if (path == null) base else base.trimEnd('/') + "/" + path.trimStart('/')
    }
}
