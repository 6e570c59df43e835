/*
 * Parses the plugin's config calls: maps from Dart for the accumulator, throttler, ring buffer,
 * hardware speed tracking and input configs, and the SDK config as JSON (its strategy through
 * StrategyTypeAdapter). A missing required key throws.
 */
package unnamed

import com.google.gson.Gson
import ru.yandex.taxi.locationsdk.core.api.InputConfig
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.api.LocationSdk
import ru.yandex.taxi.locationsdk.core.api.RequestConfig as SourceRequest
import ru.yandex.taxi.locationsdk.support.loggers.impl.ThrottlingLoggerProviderImpl

/**
 * The parsing contract that PluginConfigMapper fills. Each map comes from Dart, and each method
 * builds one config value or throws.
 */
interface ConfigParser {
    fun parseAccumulatorConfig(map: Map<String, Any>): AccumulatorConfig
    fun parseThrottlerConfig(map: Map<String, Any>): ThrottlingLoggerProviderImpl.Config
    fun parseHardwareSpeedTrackingConfig(map: Map<String, Any?>): SpeedTrackingConfig
    fun parseRingBufferConfig(map: Map<String, Any>): RingBufferConfig
    fun parseLocationSdkConfig(json: String): LocationSdk.SdkConfig
}

/**
 * Accepts any Number, so the caller picks the width with toInt or toLong, and a fractional value
 * is truncated there (12.9 becomes 12). An absent key, or a value that is not a number, throws
 * IllegalArgumentException naming the key.
 */
internal fun Map<String, *>.number(key: String): Number =
    this[key] as? Number ?: throw IllegalArgumentException("Missing number '$key'")

/**
 * The Gson instance sits behind Lazy and is read only in parseLocationSdkConfig, so it is first
 * built on the first SDK config call.
 */
class PluginConfigMapper(private val gson: Lazy<Gson>) : ConfigParser {
    override fun parseAccumulatorConfig(map: Map<String, Any>) = AccumulatorConfig(map.number("maxBatchSize").toInt())

    override fun parseThrottlerConfig(map: Map<String, Any>) =
        ThrottlingLoggerProviderImpl.Config(map.number("intervalMs").toLong(), map.number("maxChunkSize").toInt())

    // Neither key is required. A missing or non-boolean "enabled" gives false, and a missing
    // "intervalMs" gives a null interval.
    override fun parseHardwareSpeedTrackingConfig(map: Map<String, Any?>) =
        SpeedTrackingConfig(map["enabled"] as? Boolean ?: false, (map["intervalMs"] as? Number)?.toLong())

    override fun parseRingBufferConfig(map: Map<String, Any>) = RingBufferConfig(map.number("totalSize").toInt())

    // Gson throws on malformed JSON, so a bad SDK config surfaces as an exception to the caller.
    override fun parseLocationSdkConfig(json: String): LocationSdk.SdkConfig =
        gson.value.fromJson(json, LocationSdk.SdkConfig::class.java)
}

/** {"gps"|"network"|"passive": {intervalMs, minDistanceM?, highAccuracy?}, "fused": {..}, "lbsIntervalMs", "useCoroutines"} */
object InputConfigParser {
    /**
     * Gives (interval, minimum distance, high accuracy). Only intervalMs is required, so a
     * provider map without it fails the whole parse. For example, {"intervalMs": 1000} gives
     * (1000L, 0f, true).
     */
    private fun Map<*, *>.request() = Triple(
        (this["intervalMs"] as? Number ?: throw IllegalArgumentException("Missing number 'intervalMs'")).toLong(),
        (this["minDistanceM"] as? Number)?.toFloat() ?: 0f,
        this["highAccuracy"] as? Boolean ?: true,
    )

    /**
     * Each Android input type is looked up by its provider key. A type whose entry is absent or
     * not a map is left out, so a config with only "gps" gives an android map with a single entry.
     * An absent "fused" gives null.
     */
    fun parse(map: Map<String, Any?>): InputConfig = InputConfig(
        android = LocationInputs.Android.Type.entries.mapNotNull { type ->
            (map[type.provider] as? Map<*, *>)?.request()?.let { (interval, distance, high) -> type to SourceRequest.Single(interval, distance, high) }
        }.toMap(),
        fused = (map["fused"] as? Map<*, *>)?.request()?.let { (interval, distance, high) -> SourceRequest.Fused(interval, distance, high) },
        lbsIntervalMs = (map["lbsIntervalMs"] as? Number)?.toLong(),
        useCoroutines = map["useCoroutines"] as? Boolean ?: false,
    )
}

/**
 * Where LBS lookups go: Flutter (Dart answers requestLbsBatch) or Config (HTTP POST to url with
 * headers and query parameters); null arguments clear it.
 */
sealed class RequestConfig {
    data object Flutter : RequestConfig()

    data class Config(val url: String, val headers: Map<String, String>, val queryParams: Map<String, String>) : RequestConfig()

    companion object {
        /**
         * A null map, or a map without "type", gives null. Because generics are erased, the header
         * and query casts check only that each value is a map, not its entries.
         */
        @Suppress("UNCHECKED_CAST")
        fun parse(map: Map<String, Any?>?): RequestConfig? = when (map?.get("type")) {
            null -> null
            "flutter" -> Flutter
            "config" -> Config(
                map["url"] as? String ?: throw IllegalArgumentException("Missing 'url'"),
                map["headers"] as? Map<String, String> ?: emptyMap(),
                map["queryParams"] as? Map<String, String> ?: emptyMap(),
            )
            else -> throw IllegalArgumentException("Unknown LBS request type: ${map["type"]}")
        }
    }
}

typealias YandexLbsConfig = RequestConfig
