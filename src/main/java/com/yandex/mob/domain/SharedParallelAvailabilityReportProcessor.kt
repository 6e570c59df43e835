/*
 * Runs availability checks on API proxies in phases and builds one host-proxy group per API from
 * the results. checkAvailability walks each API's check phases by index. In each phase it collects
 * the proxies of APIs that still lack an available one and checks each distinct host once through
 * checkProxy. Events are cached per host, so a host that appears in a later phase reuses its first
 * event. An API is left out of later phases once any of its proxies is available.
 */
package com.yandex.mob.domain

import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.api.model.ProxyInfo
import com.yandex.mob.network.MobPing
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.AvailabilityEvent
import unnamed.HostProxyGroup
import unnamed.MobQueryParams
import unnamed.ProxyCheckStatus
import unnamed.ProxyGateway
import unnamed.hasBid
import java.util.concurrent.ConcurrentHashMap

internal class SharedParallelAvailabilityReportProcessor(
    private val gateway: ProxyGateway,
    private val headersComposer: MobHeadersComposer,
    private val ioDispatcher: CoroutineDispatcher
) : AvailabilityChecker {

    /**
     * Checks the proxy with the mobpr parameter added. Any result except Available triggers a
     * second check, unless the result is Unavailable for a proxy without a bid. That second check
     * omits the parameter, sets useDirectNetwork, and marks the event as fallback.
     */
    private suspend fun checkProxy(queryParams: MobQueryParams, proxy: ProxyInfo): AvailabilityEvent {
        val queryParamsWithProxy = queryParams + MobQueryParams(
            listOf("mobpr" to proxy.queryValue)
        )
        // The same headers are reused for the fallback check.
        val headers = headersComposer.compose()
        val request = ApiRequest(proxyInfo = proxy, useDirectNetwork = false)
        val status = gateway.check(queryParamsWithProxy, headers, request)

        return if (status == MobPing.Unavailable && !proxy.hasBid()) {
            AvailabilityEvent(proxy, ProxyCheckStatus(available = false, fallback = false))
        } else if (status == MobPing.Available) {
            AvailabilityEvent(proxy, ProxyCheckStatus(available = true, fallback = false))
        } else {
            // Second attempt without the proxy query parameter
            val fallbackStatus = gateway.check(
                queryParams = queryParams,
                headers = headers,
                request = ApiRequest(proxyInfo = proxy, useDirectNetwork = true)
            )
            AvailabilityEvent(proxy, ProxyCheckStatus(available = fallbackStatus == MobPing.Available, fallback = true))
        }
    }

    /**
     * Only APIs that got at least one event appear in the result.
     */
    override suspend fun checkAvailability(
        queryParams: MobQueryParams,
        checkOrders: List<AvailabilityStrategy.ApiNameAvailabilityCheckOrder>,
        requests: List<ApiRequest>
    ): List<HostProxyGroup> {
        if (checkOrders.isEmpty()) {
            return emptyList()
        }
        // Holds events per API in the order the hosts are awaited, each copied to carry that API's
        // own proxy.
        val reportByApiName = ConcurrentHashMap<String, MutableList<AvailabilityEvent>>(checkOrders.size)
        // Keyed by host; once a host has an entry, it is never checked again in later iterations.
        val cachedEventByHost = ConcurrentHashMap<String, AvailabilityEvent>()
        var iteration = 0
        val completedApis = mutableSetOf<String>()

        // Each iteration checks the next phase of every API that has no available proxy yet
        while (true) {
            val proxiesInIteration = mutableListOf<Pair<String, ProxyInfo>>()
            checkOrders.forEach { checkOrder ->
                if (checkOrder.apiName !in completedApis) {
                    // getOrNull lets an order with fewer phases stop contributing once iteration
                    // passes its last phase.
                    val proxiesInIterationForOrder = checkOrder.checkPhases.getOrNull(iteration)
                    if (proxiesInIterationForOrder != null) {
                        proxiesInIterationForOrder.forEach {
                            proxiesInIteration.add(checkOrder.apiName to it)
                        }
                    }
                }
            }
            // The loop ends when no unfinished API has a phase at this index, for example when all
            // APIs are completed or every phase list is exhausted.
            if (proxiesInIteration.isEmpty()) {
                break
            }

            // Example: A has p1 on h1, and B has p2 on h1 and p3 on h2. Grouping gives h1 with
            // (A,p1),(B,p2) and h2 with (B,p3), so h1 is checked once via p1 and its event goes to
            // both A and B.
            val proxiesInIterationByHost = proxiesInIteration.groupBy { (_, t) -> t.host }
            val checkByHostDeferreds = proxiesInIterationByHost.keys
                .map { host ->
                    withContext(ioDispatcher) {
                        async {
                            // Only the first proxy listed for a host is checked.
                            cachedEventByHost[host]
                                ?: proxiesInIterationByHost[host]
                                    ?.firstOrNull()
                                    ?.second
                                    ?.let { proxy -> checkProxy(queryParams, proxy) }
                        }
                    }
                }
            checkByHostDeferreds.forEach { deferred ->
                val parsed = deferred.await()
                if (parsed != null) {
                    val host = parsed.proxy.host
                    cachedEventByHost[host] = parsed
                    proxiesInIterationByHost[host]?.forEach { (apiName, proxy) ->
                        if (parsed.status.available) {
                            // Later phases skip this API, but its other events from this iteration
                            // are still recorded.
                            completedApis.add(apiName)
                        }
                        val list = reportByApiName.getOrPut(apiName) { mutableListOf() }
                        list.add(parsed.copy(proxy = proxy))
                    }
                }
            }

            iteration++
        }

        // Uses the first available event's proxy with its fallback flag. If none is available, it
        // takes the first given request whose proxy has this apiName, and first throws if none
        // matches.
        return reportByApiName.map { (apiName, reports) ->
            val firstAvailable = reports.firstOrNull { it.status.available }
            HostProxyGroup(
                apiName,
                reports,
                firstAvailable?.let {
                    ApiRequest(it.proxy, it.status.fallback)
                } ?: requests.first { r -> r.proxy.apiName == apiName }
            )
        }
    }
}
