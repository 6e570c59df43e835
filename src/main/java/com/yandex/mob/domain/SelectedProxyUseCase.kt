/*
 * Builds a map from API name to proxy entry, using the proxies the user has selected. Each entry
 * gets query params with the current configuration id and the proxy id, headers from the composer,
 * and request params. `invoke` reads storage once, and `invokeFlow` rebuilds the map on every
 * storage emission. `invokeOrFallback` blocks the calling thread, then fills any requested name
 * with no selected proxy from the environment's default configuration.
 */
package com.yandex.mob.domain

import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.api.model.MobEnvironment
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import unnamed.DefaultConfigProvider
import unnamed.MobConfigSource
import unnamed.MobQueryParams
import unnamed.ProxyEntry
import unnamed.SelectedProxiesStorage
import unnamed.SuspendingFlow

class SelectedProxyUseCase(
    private val environment: MobEnvironment,
    private val defaultConfigProvider: DefaultConfigProvider,
    private val selectedProxiesStorage: SelectedProxiesStorage,
    private val configurationProvider: MobConfigSource,
    private val headersComposer: MobOtherRequestsHeadersComposer
) {

    /**
     * Selected entries pass `configurationProvider.getHost()` as `configId`, while fallback
     * entries pass the default config's id.
     */
    private fun createRequestParams(configId: String, proxyId: String): Map<String, Any> = mapOf(
        "mobConfigId" to configId,
        "mobProxyId" to proxyId,
    )

    private suspend fun mobProvision(
        selectedProxies: List<ApiRequest>,
        apis: Array<out String>
    ): Map<String, ProxyEntry> {
        // Keeps only proxies whose name was requested; with duplicate names, `associate` keeps the
        // last one. The composer and configuration status are read separately for each kept proxy.
        return selectedProxies
            .filter { it.proxyInfo.name in apis }
            .associate { request ->
                request.proxyInfo.name to ProxyEntry(
                    proxy = request,
                    mobQueryParams = query(request),
                    headers = headersComposer.compose().headers,
                    requestParams = createRequestParams(configurationProvider.getHost(), request.proxyInfo.id)
                )
            }
    }

    private suspend fun query(api: ApiRequest): MobQueryParams {
        val configuration = configurationProvider.getStatus()

        return MobQueryParams(
            listOf(
                "mobcf" to configuration.id,
                "mobpr" to api.proxyInfo.id,
            )
        )
    }

    /**
     * With no API names, the filter drops everything and the result is an empty map.
     */
    suspend operator fun invoke(vararg apis: String): Map<String, ProxyEntry> {
        val selectedProxies = selectedProxiesStorage.getSelectedProxies()
        return mobProvision(selectedProxies, apis)
    }

    fun invokeFlow(vararg apiName: String): SuspendingFlow<Map<String, ProxyEntry>> {
        return selectedProxiesStorage
                    .observeSelectedProxies()
                    .map { selectedProxies ->
                        mobProvision(selectedProxies, apiName)
                    }
                    .distinctUntilChanged()
                    .conflate()
    }

    /**
     * `runBlocking` holds the calling thread until storage and configuration reads finish.
     */
    fun invokeOrFallback(vararg apiNames: String): Map<String, ProxyEntry> {
        val selectedProxies = runBlocking {
            invoke(*apiNames)
        }

        // Example: requesting a, b, c with only a selected gives unsatisfied {b, c}.
        val unsatisfiedRequests = apiNames.toSet() - selectedProxies.keys

        if (unsatisfiedRequests.isEmpty()) {
            return selectedProxies
        }

        // APIs without a selected proxy fall back to the environment's default configuration
        val config = defaultConfigProvider.getDefaultConfig(environment)
        val fallbackProxies =
            config.proxies
                .filter { it.name in unsatisfiedRequests }
                .associate { proxy ->
                    proxy.name to ProxyEntry(
                        proxy = ApiRequest(
                            proxyInfo = proxy,
                            useDirectNetwork = false,
                        ),
                        mobQueryParams = MobQueryParams(emptyList()),
                        headers = emptyMap(),
                        requestParams = createRequestParams(config.id, proxy.id)
                    )
                }

        val result = mutableMapOf<String, ProxyEntry>()
        // Looping over `apiNames` keeps the requested order, and a selected entry wins over a
        // fallback. Names found in neither map are left out, and a repeated name is stored once.
        for (name in apiNames) {
            val proxy = selectedProxies[name] ?: fallbackProxies[name]
            if (proxy != null) {
                result[name] = proxy
            }
        }
        return result
    }
}
