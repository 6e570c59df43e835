/*
 * Declares a suspend check that takes per-API check orders, query params and API requests and
 * returns host proxy groups.
 */
package com.yandex.mob.domain

import com.yandex.mob.api.model.ApiRequest
import unnamed.HostProxyGroup
import unnamed.MobQueryParams

interface AvailabilityChecker {

    suspend fun checkAvailability(
        queryParams: MobQueryParams,
        checkOrders: List<AvailabilityStrategy.ApiNameAvailabilityCheckOrder>,
        apis: List<ApiRequest>
    ): List<HostProxyGroup>
}
