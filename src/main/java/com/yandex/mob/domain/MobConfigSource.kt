/*
 * The config's settings under the names MobCacheConfigurationProvider gives them; the same
 * settings under the module's other names (unnamed.MobConfigSource) read these.
 */
package com.yandex.mob.domain

import com.yandex.mob.api.model.MobAvailabilityCheckStrategyName
import com.yandex.mob.api.model.MobConfig
import com.yandex.mob.api.model.ProxyInfo

/**
 * An implementer supplies only the setting-named functions. The defaults below answer the
 * inherited getters from them, so both sets of names always return the same values.
 */
interface MobConfigSource : unnamed.MobConfigSource {
    suspend fun config(): MobConfig
    suspend fun availabilityCheckPeriodSeconds(): Int
    suspend fun notificationsTtlSeconds(): Int
    suspend fun updateConfigPeriodSeconds(): Int
    suspend fun proxyList(): List<ProxyInfo>
    suspend fun availabilityFullCheckPeriodSeconds(): Int
    suspend fun additionalHostsForDetailedReport(): List<String>
    suspend fun pauseBeforeNextConfigUpdateAttemptSeconds(): Int
    suspend fun configId(): String
    suspend fun detailedReportIntervalSeconds(): Int?
    suspend fun availabilityStrategyToUse(): MobAvailabilityCheckStrategyName
    suspend fun notificationsCacheLimit(): Int

    override suspend fun getStatus() = config()
    override suspend fun getIntervalSeconds() = availabilityCheckPeriodSeconds()
    /**
     * The inherited names differ from the settings they return: getRetryCount gives the
     * notifications TTL, getTimeoutSeconds gives the config update period and getBatchSize gives
     * the full check period.
     */
    override suspend fun getRetryCount() = notificationsTtlSeconds()
    override suspend fun getTimeoutSeconds() = updateConfigPeriodSeconds()
    override suspend fun getEndpoints() = proxyList()
    override suspend fun getBatchSize() = availabilityFullCheckPeriodSeconds()
    override suspend fun getSupportedNames() = additionalHostsForDetailedReport()
    override suspend fun getMaxAttempts() = pauseBeforeNextConfigUpdateAttemptSeconds()
    /**
     * getHost gives the config id, which the request processors send as mobcf. getPort gives the
     * detailed report interval, which may be null.
     */
    override suspend fun getHost() = configId()
    override suspend fun getPort() = detailedReportIntervalSeconds()
    override suspend fun getAvailabilityCheckStrategy() = availabilityStrategyToUse()
    override suspend fun getVersion() = notificationsCacheLimit()
}

/**
 * These plain aliases let code in this package name the unnamed storage and provider types without
 * importing them.
 */
typealias MobConfigStorage = unnamed.MobConfigStorage
typealias DefaultConfigProvider = unnamed.DefaultConfigProvider
