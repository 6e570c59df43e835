/*
 * Requests to the mob backend, which is the API named "mob" of the config: the single processor
 * makes one attempt through the selected "mob" proxy; the retry processor tries the selected one,
 * then the config's other "mob" proxies, then their direct URLs, until one answers.
 */
package com.yandex.mob.network

import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.domain.AvailabilityReportUseCase
import unnamed.Content
import unnamed.ComposedHeaders
import unnamed.ErrorState
import unnamed.Failure
import unnamed.FailureState
import unnamed.Loading
import unnamed.MobConfigSource
import unnamed.MobNetworkRequestProcessor
import unnamed.MobQueryParams
import unnamed.NetworkRequestProcessor
import unnamed.NetworkResponse
import unnamed.SelectedProxiesStorage
import unnamed.UiState

/**
 * This is the outcome of one proxy check by OkHttpMobAvailabilityGateway. A missing URL or a
 * failed connection counts as Unavailable.
 */
enum class MobPing { Available, Unavailable }

private const val MOB_API = "mob"

/**
 * Tries come in this order: the stored selections for mob, then each mob proxy of the config
 * through itself, then each one that has a direct URL over the direct network. distinct drops
 * repeats by value, and entries without a base URL are dropped. Example: selected P1 via proxy,
 * and a config with P1 (which has a direct URL) and P2 (which has none). That gives P1 proxy, P1
 * proxy, P2 proxy, P1 direct, which becomes P1 proxy, P2 proxy, P1 direct.
 */
private suspend fun attempts(storage: SelectedProxiesStorage, config: MobConfigSource): List<ApiRequest> {
    val selected = storage.selectedProxies().filter { it.proxyInfo.name == MOB_API }
    val proxies = config.getEndpoints().filter { it.name == MOB_API }
    return (selected + proxies.map { ApiRequest(it, false) } + proxies.filter { it.directUrl != null }.map { ApiRequest(it, true) })
        .distinct()
        .filter { it.baseUrl() != null }
}

/**
 * mobcf is getHost, which MobConfigSource maps to the config id. mobpr is the id of the proxy
 * being tried.
 */
private suspend fun queryFor(config: MobConfigSource, request: ApiRequest) =
    MobQueryParams(listOf("mobcf" to config.getHost(), "mobpr" to request.proxyInfo.id))

/**
 * Through a proxy, the API's own host goes in X-Mob-Api-Host. A direct request sends no extra
 * header.
 */
private fun headersFor(request: ApiRequest) =
    ComposedHeaders(if (request.useDirectNetwork) emptyMap() else mapOf("X-Mob-Api-Host" to request.proxyInfo.secondaryValue))

internal class MobSingleNetworkRequestProcessor(
    private val selectedProxyStorage: SelectedProxiesStorage,
    private val configurationProvider: MobConfigSource,
) : MobNetworkRequestProcessor {
    override suspend fun invoke(
        acquire: suspend (ApiRequest, ComposedHeaders, MobQueryParams) -> NetworkResponse,
    ): NetworkResponse {
        // Only the first try of the list is used, and an empty list gives a failure without any
        // call.
        val request = attempts(selectedProxyStorage, configurationProvider).firstOrNull()
            ?: return FailureState(IllegalStateException("no mob endpoint"))
        return try {
            acquire(request, headersFor(request), queryFor(configurationProvider, request))
        } catch (e: Exception) {
            FailureState(e)
        }
    }
}

internal class MobRetryNetworkRequestProcessor(
    private val availabilityReportUseCase: AvailabilityReportUseCase,
    private val selectedProxyStorage: SelectedProxiesStorage,
    private val configurationProvider: MobConfigSource,
) : NetworkRequestProcessor {
    override suspend fun <T> process(
        request: suspend (ApiRequest, ComposedHeaders, MobQueryParams) -> UiState<T>,
    ): UiState<T> {
        var last: UiState<T> = Failure(IllegalStateException("no mob endpoint"))
        for (attempt in attempts(selectedProxyStorage, configurationProvider)) {
            last = try {
                request(attempt, headersFor(attempt), queryFor(configurationProvider, attempt))
            } catch (e: Exception) {
                Failure(e)
            }
            // Content and Loading end the loop. A Failure moves on to the next try, and after the
            // last one that Failure is returned.
            if (last is Content || last is Loading) return last
        }
        return last
    }

    override suspend fun execute(request: suspend (String, ComposedHeaders, MobQueryParams) -> NetworkResponse): NetworkResponse {
        var last: NetworkResponse = FailureState(IllegalStateException("no mob endpoint"))
        for (attempt in attempts(selectedProxyStorage, configurationProvider)) {
            last = try {
                // baseUrl is never null here, since attempts kept only entries that have one.
                request(attempt.baseUrl()!!, headersFor(attempt), queryFor(configurationProvider, attempt))
            } catch (e: Exception) {
                FailureState(e)
            }
            // An HTTP error answer (ErrorState) also moves on to the next try, not only a thrown
            // or transport failure.
            if (last !is FailureState && last !is ErrorState) return last
        }
        return last
    }
}
