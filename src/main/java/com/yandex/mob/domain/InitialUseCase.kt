/*
 * The mob module's first steps: InitialUseCase seeds the config from the default one when none is
 * stored, and the selection with each API's first proxy when none is selected; ConfigValidator
 * drops a stored config that holds unusable proxies (the default one is used instead).
 */
package com.yandex.mob.domain

import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.api.model.MobEnvironment
import unnamed.AdNetworkFilter
import unnamed.DefaultConfigProvider
import unnamed.MobConfigStorage
import unnamed.SelectedProxiesStorage

class InitialUseCase(
    private val defaultConfigurationProvider: DefaultConfigProvider,
    private val configurationProvider: MobConfigStorage,
    private val environmentValue: MobEnvironment,
    private val selectedProxiesStorage: SelectedProxiesStorage,
) {
    suspend fun execute() {
        val config = configurationProvider.getConfig()
            ?: defaultConfigurationProvider.getDefaultConfig(environmentValue).also { configurationProvider.saveConfig(it) }
        if (selectedProxiesStorage.selectedProxies().isEmpty()) {
            selectedProxiesStorage.saveSelectedProxies(
                config.proxyList.groupBy { it.name }.values.map { ApiRequest(it.first(), false) }
            )
        }
    }
}

internal class ConfigValidator(
    private val configStorage: MobConfigStorage,
    private val defaultConfigProvider: DefaultConfigProvider,
    private val environment: MobEnvironment,
    private val filter: AdNetworkFilter,
) {
    suspend fun execute() {
        val stored = configStorage.getConfig() ?: return
        if (filter.removeUnusable(stored).isNotEmpty()) configStorage.saveConfig(defaultConfigProvider.getDefaultConfig(environment))
    }
}

/** First, second, then each of the rest: one proxy per phase, the selected one first. */
class SessionStore : AvailabilityStrategy {
    override fun createCheckOrder(
        apiName: String,
        apiRequest: ApiRequest?,
        apiNameConfigProxies: List<com.yandex.mob.api.model.ProxyInfo>,
    ): AvailabilityStrategy.ApiNameAvailabilityCheckOrder {
        val selected = apiRequest?.proxy()?.takeIf { it in apiNameConfigProxies }
        val ordered = listOfNotNull(selected) + apiNameConfigProxies.filter { it != selected }
        return AvailabilityStrategy.ApiNameAvailabilityCheckOrder(apiName, ordered.map { listOf(it) })
    }
}

typealias AvailabilityReportProcessor = AvailabilityChecker
