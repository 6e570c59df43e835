/*
 * Answers settings queries from a stored config, falling back to the environment's default config
 * when storage holds none. Every getter calls config() anew, so each read goes to storage, then
 * takes one details field and substitutes a fixed number when that field is null.
 */
package com.yandex.mob.domain

import com.yandex.mob.api.model.MobAvailabilityCheckStrategyName
import com.yandex.mob.api.model.MobConfig
import com.yandex.mob.api.model.MobEnvironment
import com.yandex.mob.api.model.ProxyInfo

class MobCacheConfigurationProvider(
    private val environment: MobEnvironment,
    private val mobConfigStorage: MobConfigStorage,
    private val defaultConfigProvider: DefaultConfigProvider
) : MobConfigSource {

    // Stored config, or the environment's default when nothing is stored yet
    override suspend fun config(): MobConfig =
        mobConfigStorage.getConfig() ?: defaultConfigProvider.getDefaultConfig(environment)

    /**
     * Example: a null interval gives 300 seconds.
     */
    override suspend fun availabilityCheckPeriodSeconds(): Int =
        config().details.intervalSeconds ?: 300

    override suspend fun notificationsTtlSeconds(): Int =
        config().details.retryCount ?: 600

    override suspend fun updateConfigPeriodSeconds(): Int =
        config().details.timeoutSeconds ?: 864000

    override suspend fun proxyList(): List<ProxyInfo> =
        config().endpoints

    override suspend fun availabilityFullCheckPeriodSeconds(): Int =
        config().details.batchSize ?: 864000

    override suspend fun additionalHostsForDetailedReport(): List<String> =
        config().details.supportedNames ?: emptyList()

    override suspend fun pauseBeforeNextConfigUpdateAttemptSeconds(): Int =
        config().details.maxAttempts ?: 600

    /**
     * The id is the host string of whichever config config() returns.
     */
    override suspend fun configId(): String =
        config().host

    /**
     * Reads storage directly and skips the default config, so this is null when nothing is stored
     * or the port is unset.
     */
    override suspend fun detailedReportIntervalSeconds(): Int? =
        mobConfigStorage.getConfig()?.details?.port

    override suspend fun availabilityStrategyToUse(): MobAvailabilityCheckStrategyName =
        findAvailabilityStrategy(config())

    override suspend fun notificationsCacheLimit(): Int =
        config().details.version ?: 20

    private fun findAvailabilityStrategy(config: MobConfig): MobAvailabilityCheckStrategyName {
        // Takes the first strategy entry with a non-null name; a null or empty list, or only null
        // names, yields ActiveAndFirst.
        return config.details.strategies
            ?.firstNotNullOfOrNull { it.strategyName }
            ?: MobAvailabilityCheckStrategyName.ActiveAndFirst
    }
}
