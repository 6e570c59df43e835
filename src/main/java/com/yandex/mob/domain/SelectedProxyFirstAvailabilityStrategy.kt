/*
 * Orders one API's proxies into two phases: the request's selected proxy, if any, together with
 * the first configured proxy, and then every remaining configured proxy in declared order.
 */
package com.yandex.mob.domain

import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.api.model.ProxyInfo

/**
 * [AvailabilityStrategy] that prioritizes a previously-selected proxy
 * before all other proxies from the configuration.
 *
 * Selected proxy is resolved from [apiRequest] by its [ApiRequest.proxy].
 */
class SelectedProxyFirstAvailabilityStrategy : AvailabilityStrategy {

    override fun createCheckOrder(
        apiName: String,
        apiRequest: ApiRequest?,
        apiNameConfigProxies: List<ProxyInfo>,
    ): AvailabilityStrategy.ApiNameAvailabilityCheckOrder {

        // With no configured proxies the order has no phases, even when the request carries a
        // selected proxy.
        if (apiNameConfigProxies.isEmpty()) {
            return AvailabilityStrategy.ApiNameAvailabilityCheckOrder(
                apiName = apiName,
                checkPhases = emptyList(),
            )
        }

        val selectedProxy: ProxyInfo? = apiRequest?.proxy()

        val firstPhase: List<ProxyInfo> = when {
            // Example: configured [A, B, C] with B selected gives [B, A] then [C]; with A
            // selected, or none, gives [A] then [B, C].
            selectedProxy != null && apiNameConfigProxies.first() == selectedProxy -> listOf(selectedProxy)
            selectedProxy != null -> listOf(selectedProxy, apiNameConfigProxies.first())
            else -> listOf(apiNameConfigProxies.first())
        }

        // Filtering by ProxyInfo equality also drops a selected proxy listed later in config; the
        // phase is empty for a single configured proxy.
        val secondPhase: List<ProxyInfo> = apiNameConfigProxies.filter { proxy ->
            proxy !in firstPhase
        }

        return AvailabilityStrategy.ApiNameAvailabilityCheckOrder(
            apiName = apiName,
            checkPhases = listOf(firstPhase, secondPhase),
        )
    }
}
