/*
 * Fetches a fresh API config from the network and stores it in place of the stored one when the
 * check lets it through. init subscribes to the scheduler's trigger flow for periodic runs, while
 * invoke runs one update for a given trigger through awaitTrigger. Each run builds UpdateParams
 * from the stored config, reports request events and sends the request through the network request
 * processor, which supplies the request, host and query params. The outcome then decides what is
 * reported, whether the config is saved and whether an availability report follows.
 */
package com.yandex.mob.domain

import com.yandex.mob.api.model.ApiConfig
import com.yandex.mob.api.model.ProxyInfo
import com.yandex.mob.reporting.MobEventsConstructor
import com.yandex.mob.reporting.MobTrigger
import unnamed.AdNetworkFilter
import unnamed.AdRequestSource
import unnamed.Content
import unnamed.CronJobStore
import unnamed.EventReporter
import unnamed.Failure
import unnamed.Loading
import unnamed.MobConfigStorage
import unnamed.NetworkRequestHeaders
import unnamed.NetworkRequestProcessor
import unnamed.RemoteNotificationsProvider
import unnamed.SelectedProxiesStorage
import unnamed.SupportedApiName
import unnamed.TriggerFlowSource
import unnamed.UiState
import unnamed.UpdateParams
import unnamed.unwrapUiState

internal class UpdateConfigUseCase(
    private val mobDataGateway: AdRequestSource,
    private val mobDataStorage: CronJobStore,
    private val supportedApiNames: List<SupportedApiName>,
    private val headersComposer: MobHeadersComposer,
    private val mobJobScheduler: TriggerFlowSource<Unit>,
    private val mobNetworkRequestProcessor: NetworkRequestProcessor,
    private val eventsConstructor: MobEventsConstructor,
    private val eventsReporter: EventReporter,
    private val selectedProxiesStorage: SelectedProxiesStorage,
    private val configStorage: MobConfigStorage,
    private val availabilityReportUseCase: AvailabilityReportUseCase,
    private val validateConfigUseCase: AdNetworkFilter,
    private val remoteNotificationsProvider: RemoteNotificationsProvider
) {
    /**
     * init must be called for periodic updates to run; each trigger runs an update tagged
     * MobTrigger.Periodic, and the returned config is dropped.
     */
    fun init() {
        mobJobScheduler.collectTriggers(
            action = { updateConfigInternal(MobTrigger.Periodic) },
        )
    }

    /**
     * How this run is ordered against periodic runs is decided by the scheduler's awaitTrigger.
     */
    suspend operator fun invoke(trigger: MobTrigger) {
        mobJobScheduler.awaitTrigger(trigger) {
            updateConfigInternal(trigger)
        }
    }

    private suspend fun updateConfigInternal(trigger: MobTrigger): ApiConfig? {
        // A stored config is a precondition: without one, error throws IllegalStateException
        // before any event is reported or request is sent.
        val defaultConfig: ApiConfig = configStorage.getConfig() ?: error("Default config is not presented!")

        val currentVersion = defaultConfig.version()
        val supportedApis = supportedApiNames
        // Params are built once and captured by the lambda below, so every call the processor
        // makes to it sends the same version, device id and notifications id.
        val params = UpdateParams(
            version = currentVersion,
            supportedApis = supportedApis,
            deviceId = mobDataStorage.getDeviceId(),
            remoteNotificationsId = remoteNotificationsProvider.getRemoteNotificationsId()
        )

        eventsReporter.report(eventsConstructor.constructRequestEvents(trigger))
        val result: UiState<ApiConfig> = mobNetworkRequestProcessor.process { apiRequest, host, queryParams ->
            val headers: NetworkRequestHeaders = headersComposer.composeForConfig(headers = host)
            val result: UiState<ApiConfig> = mobDataGateway.requestAd(
                apiRequest = apiRequest,
                queryParams = queryParams,
                headers = headers,
                updateParams = params
            )

            return@process result
        }

        // Loading and Failure fall through unchanged to the selected-proxy report.
        when (result) {
            is Loading -> { }
            is Content -> {
                // A non-empty result from removeUnusable leads to the early return below, so
                // nothing is saved and no availability report is made.
                val trustedConfig = validateConfigUseCase.removeUnusable(result.data)

                // A received config with rejected proxies is reported and not applied
                if (trustedConfig.isNotEmpty()) {
                    eventsReporter.report(
                        eventsConstructor.constructProxyEvents(
                            version = result.data.version(),
                            proxies = trustedConfig
                        )
                    )
                    return null
                }
            }
            is Failure -> { }
        }

        // Selected-proxy events are reported on every path but the early return, using the version
        // of the config read at the start, not the received one.
        val proxies: List<ProxyInfo> = selectedProxiesStorage.getSelectedProxies().map { it.proxyInfo }

        eventsReporter.report(eventsConstructor.constructSelectedEvents(defaultConfig.version(), proxies))

        when (result) {
            is Loading -> { }
            is Content -> {
                // Reached only when removeUnusable returned an empty result for this data.
                configStorage.saveConfig(result.data)
                availabilityReportUseCase(trigger, false, true)
            }
            is Failure -> { }
        }

        // Only Content carries a new config here; what Loading and Failure give back is up to
        // unwrapUiState.
        return unwrapUiState(result)
    }
}
