/*
 * Puts every configured proxy of an API into one phase, keeping declared order.
 */
package com.yandex.mob.domain

import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.api.model.ProxyInfo

/**
 * [AvailabilityStrategy] that tests all proxies declared by configuration
 * in a single requests phase.
 */
class SinglePhaseAvailabilityStrategy : AvailabilityStrategy {

    override fun createCheckOrder(
        apiName: String,
        apiRequest: ApiRequest?,
        apiNameConfigProxies: List<ProxyInfo>,
    ): AvailabilityStrategy.ApiNameAvailabilityCheckOrder {
        // An empty proxy list still yields one phase, which is empty, unlike the selected-first
        // strategy that returns no phases.
        return AvailabilityStrategy.ApiNameAvailabilityCheckOrder(
            apiName = apiName,
            checkPhases = listOf(apiNameConfigProxies)
        )
    }
}
