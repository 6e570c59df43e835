/*
 * Runs proxy availability checks and, when the results change, stores the newly chosen proxy for
 * each host. Two trigger sources drive periodic runs, and invoke runs a check on demand; every
 * path ends in checkAllProxies. That method reads the stored selection and the configured
 * endpoints, picks one of three strategies to build per-host check orders, and hands them to the
 * checker. It then merges the checked hosts with the skipped single-entry hosts. Events go to the
 * reporter at the start, for each result, and when the selection changes.
 */
package com.yandex.mob.domain

import com.yandex.mob.api.model.MobAvailabilityCheckStrategyName
import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.reporting.MobEventsConstructor
import com.yandex.mob.reporting.MobTrigger
import unnamed.AvailabilityEvent
import unnamed.EventReporter
import unnamed.MobConfigSource
import unnamed.MobQueryParams
import unnamed.SelectedProxiesStorage
import unnamed.TriggerFlowSource
import unnamed.hasNonBlankText

class AvailabilityReportUseCase(
    private val activeAndFirstStrategy: AvailabilityStrategy,
    private val firstSecondNextStrategy: AvailabilityStrategy,
    private val allStrategy: AvailabilityStrategy,
    private val reportProcessor: AvailabilityChecker,
    private val configurationProvider: MobConfigSource,
    private val selectedProxiesStorage: SelectedProxiesStorage,
    private val strategyCheckJobScheduler: TriggerFlowSource<Unit>,
    private val allCheckJobScheduler: TriggerFlowSource<Unit>,
    private val eventsConstructor: MobEventsConstructor,
    private val eventsReporter: EventReporter
) {

    suspend fun init() {
        // Periodic strategy runs leave name null, so the configured strategy is used with every
        // option left on.
        strategyCheckJobScheduler.collectTriggers {
            checkAllProxies(trigger = MobTrigger.Periodic)
        }

        allCheckJobScheduler.collectTriggers {
            // This second schedule always checks every proxy in the list and only reports; it
            // never saves a selection.
            checkAllProxies(
                name = MobAvailabilityCheckStrategyName.AllInList,
                selectProxies = false,
                optimizePings = false,
                trigger = MobTrigger.Periodic
            )
        }
    }

    suspend operator fun invoke(
        trigger: MobTrigger,
        sendReport: Boolean = true,
        selectProxies: Boolean = true,
        optimizePings: Boolean = true
    ) {
        // Runs through the same scheduler as the periodic strategy check, passing the caller's
        // trigger along.
        strategyCheckJobScheduler.awaitTrigger(trigger) {
            checkAllProxies(
                name = null,
                sendReport = sendReport,
                selectProxies = selectProxies,
                optimizePings = optimizePings,
                trigger = trigger
            )
        }
    }

    /**
     * Выполняет проверку всех прокси-адресов на доступность. Для каждого хоста
     * стратегия формирует заказ проверки с учетом выбранного прокси-адреса.
     * На основе результатов проверки принимается решение о выборе адреса и,
     * при необходимости, сохранении выбранного адреса в хранилище.
     *
     * @param [name] название стратегии проверки. Если не передано, используется
     * стратегия из конфигурации
     * @param [sendReport] отправлять ли события о результатах проверки
     * @param [selectProxies] сохранять ли выбранные прокси в хранилище
     * @param [optimizePings] не проверять ли хосты с единственным прокси-адресом
     */
    private suspend fun checkAllProxies(
        name: MobAvailabilityCheckStrategyName? = null,
        sendReport: Boolean = true,
        selectProxies: Boolean = true,
        optimizePings: Boolean = true,
        trigger: MobTrigger
    ) {
        val selectedProxies = selectedProxiesStorage.getSelected()
        val strategyName = name ?: configurationProvider.getAvailabilityCheckStrategy()
        val beginEvent = eventsConstructor.createCheckStartEvent(strategyName, trigger)
        // The start event is reported even when sendReport is false.
        eventsReporter.report(beginEvent)
        // The when has no else branch, so a new strategy name needs its own branch here.
        val strategy = when (strategyName) {
            MobAvailabilityCheckStrategyName.ActiveAndFirst -> activeAndFirstStrategy
            MobAvailabilityCheckStrategyName.FirstSecondNext -> firstSecondNextStrategy
            MobAvailabilityCheckStrategyName.AllInList -> allStrategy
        }
        // Endpoints that share a key form one host group, kept in configuration order.
        val proxyInfoByHost = configurationProvider.getEndpoints().groupBy { it.key() }
        // If several stored selections share a key, associateBy keeps the last one.
        val selectedProxiesByHost = selectedProxies.associateBy { it.proxyInfo.key() }
        // A host is skipped only when optimizePings is set and it has exactly one entry whose
        // hasNonBlankText() is false. For example, hosts A [p1, p2] and B [q] put only B here, so
        // only A gets an order.
        val optimizedProxiesByHost = proxyInfoByHost.asSequence()
            .filter { optimizePings && it.value.singleOrNull()?.hasNonBlankText() == false }
            .associate { it.key to it.value.singleOrNull() }
        val orders = proxyInfoByHost
            .filter { !optimizedProxiesByHost.containsKey(it.key) }
            .map { (host, entries) ->
                val currentProxy = selectedProxiesByHost[host]
                // The stored proxy is offered to the strategy only if it is still among the host's
                // configured entries; otherwise the strategy gets null.
                var proxyToCheck = if (entries.contains(currentProxy?.proxyInfo)) {
                    currentProxy
                } else {
                    null
                }
                strategy.createCheckOrder(host, proxyToCheck, entries)
            }
        val params = MobQueryParams(
            listOf("mobcf" to configurationProvider.getHost())
        )
        val hostsProxies = reportProcessor.checkAvailability(
            params,
            orders,
            selectedProxies
        )
        // Each result uses its request, falling back to the host's stored selection, and hosts
        // with neither are dropped. Skipped hosts are appended as ApiRequest(entry, false).
        val allHostsProxies =
            hostsProxies.mapNotNull { it.request ?: selectedProxiesByHost[it.host] }
                .plus(
                    optimizedProxiesByHost.entries
                        .mapNotNull { it.value?.let { ApiRequest(it, false) } }
                )
        // Events are concatenated in result order.
        val events = hostsProxies.fold(
            initial = emptyList<AvailabilityEvent>()
        ) { acc, newEvent -> acc + newEvent.events }
        if (sendReport) {
            events.forEach {
                val event = eventsConstructor.createAvailabilityEvent(it, strategyName)
                eventsReporter.report(event)
            }
        }
        // Returning here leaves storage untouched and reports no selection event.
        if (!selectProxies) {
            return
        }
        // List equality compares element by element, so the same proxies in a different order
        // count as a change and are saved.
        if (selectedProxies == allHostsProxies) {
            return
        }
        selectedProxiesStorage.saveSelected(allHostsProxies)
        val readyEvent = eventsConstructor.createSelectedProxiesEvent(allHostsProxies, trigger)
        eventsReporter.report(readyEvent)
    }

}
