/*
 * The mob config: its id (sent as "mobcf"), version, the proxies per API name and the details that
 * tune the background work. ApiConfig, MobStatus, ProxyConfig and AdResponse are this same config
 * under the names its callers give it. It is kept and exchanged as JSON.
 */
package com.yandex.mob.api.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * Chooses which default config InitialUseCase and ConfigValidator ask DefaultConfigProvider for.
 */
enum class MobEnvironment { TEST, PROD }

/**
 * fromJson matches these by exact, case-sensitive name, and any other string gives a MobStrategy
 * whose name is null.
 */
enum class MobAvailabilityCheckStrategyName { ActiveAndFirst, FirstSecondNext, AllInList }

data class MobStrategy(val strategyName: MobAvailabilityCheckStrategyName?)

/** Periods in seconds; null takes the provider's default (see MobCacheConfigurationProvider). */
data class MobConfigDetails(
    val intervalSeconds: Int? = null,
    val retryCount: Int? = null,
    val timeoutSeconds: Int? = null,
    val batchSize: Int? = null,
    val supportedNames: List<String>? = null,
    val maxAttempts: Int? = null,
    val port: Int? = null,
    val version: Int? = null,
    val strategies: List<MobStrategy>? = null,
)

/**
 * Equality compares all four fields by value, so two configs parsed from the same JSON compare
 * equal.
 */
data class MobConfig(
    val id: String,
    val configVersion: Int,
    val proxyList: List<ProxyInfo>,
    val details: MobConfigDetails = MobConfigDetails(),
) {
    /**
     * host returns the config's id, not a network address, and endpoints, proxies and proxyInfos
     * are three more names for proxyList.
     */
    val host: String get() = id
    val endpoints: List<ProxyInfo> get() = proxyList
    val proxies: List<ProxyInfo> get() = proxyList
    val proxyInfos: List<ProxyInfo> get() = proxyList

    fun version(): Int = configVersion

    /**
     * Each detail is written only when it is non-null, so fromJson of this output gives back null
     * for the same fields and the provider's defaults still apply.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("version", configVersion)
        .put("proxies", JSONArray(proxyList.map { it.toJson() }))
        .put("details", JSONObject().apply {
            // zip pairs DETAIL_KEYS with the fields by position: intervalSeconds goes under
            // availabilityCheckPeriodSeconds, retryCount under notificationsTtlSeconds, and so on,
            // down to version under notificationsCacheLimit. Both lists hold seven items.
            DETAIL_KEYS.zip(with(details) { listOf(intervalSeconds, retryCount, timeoutSeconds, batchSize, maxAttempts, port, version) })
                .forEach { (key, value) -> if (value != null) put(key, value) }
            details.supportedNames?.let { put("additionalHostsForDetailedReport", JSONArray(it)) }
            details.strategies?.let { list -> put("strategies", JSONArray(list.map { it.strategyName?.name })) }
        })

    companion object {
        // fromJson reads each value back by its index here, so reordering this list or the field
        // list in toJson breaks the round trip.
        private val DETAIL_KEYS = listOf(
            "availabilityCheckPeriodSeconds", "notificationsTtlSeconds", "updateConfigPeriodSeconds",
            "availabilityFullCheckPeriodSeconds", "pauseBeforeNextConfigUpdateAttemptSeconds",
            "detailedReportIntervalSeconds", "notificationsCacheLimit",
        )

        // A missing id throws JSONException. A missing version reads as 0, and missing proxies or
        // details read as empty.
        fun fromJson(json: JSONObject): MobConfig {
            val details = json.optJSONObject("details") ?: JSONObject()
            // An absent key gives null. A present value that getInt cannot read as a number
            // throws.
            val number = { key: String -> if (details.has(key)) details.getInt(key) else null }
            val proxies = json.optJSONArray("proxies") ?: JSONArray()
            return MobConfig(
                id = json.getString("id"),
                configVersion = json.optInt("version"),
                proxyList = (0 until proxies.length()).map { ProxyInfo.fromJson(proxies.getJSONObject(it)) },
                details = MobConfigDetails(
                    intervalSeconds = number(DETAIL_KEYS[0]),
                    retryCount = number(DETAIL_KEYS[1]),
                    timeoutSeconds = number(DETAIL_KEYS[2]),
                    batchSize = number(DETAIL_KEYS[3]),
                    maxAttempts = number(DETAIL_KEYS[4]),
                    port = number(DETAIL_KEYS[5]),
                    version = number(DETAIL_KEYS[6]),
                    supportedNames = details.optJSONArray("additionalHostsForDetailedReport")
                        ?.let { list -> (0 until list.length()).map { list.getString(it) } },
                    strategies = details.optJSONArray("strategies")?.let { list ->
                        (0 until list.length()).map { i ->
                            MobStrategy(MobAvailabilityCheckStrategyName.values().firstOrNull { it.name == list.optString(i) })
                        }
                    },
                ),
            )
        }
    }
}

/**
 * These are four more names for MobConfig. They add no type checking, so each of them accepts any
 * MobConfig.
 */
typealias ApiConfig = MobConfig
typealias MobStatus = MobConfig
typealias ProxyConfig = MobConfig
typealias AdResponse = MobConfig
