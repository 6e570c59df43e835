package com.yandex.mob.domain

import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.api.model.ProxyInfo

/**
 * Strategy used by [AvailabilityChecker] to build per-API check order in phases.
 */
interface AvailabilityStrategy {

    /**
     * Creates check order for a single API.
     *
     * @param apiName API name for which order is created.
     * @param apiRequest Mobile-ads API request.
     * @param apiNameConfigProxies Proxies initially declared for this API.
     * @return Check order in one or multiple phases.
     */
    fun createCheckOrder(
        apiName: String,
        apiRequest: ApiRequest?,
        apiNameConfigProxies: List<ProxyInfo>,
    ): ApiNameAvailabilityCheckOrder

    /**
     * Check order for a single API.
     *
     * @property apiName target API.
     * @property checkPhases ordered phases where each phase contains proxies to test.
     */
    data class ApiNameAvailabilityCheckOrder(
        val apiName: String,
        val checkPhases: List<List<ProxyInfo>>,
    )
}
