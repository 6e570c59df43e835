/*
 * The yx_mob Pigeon types and codecs. ConfigurationData (Dart's setup) and Endpoint (a selected
 * proxy pushed to Dart) cross the channel as a type byte followed by their field list, the enums
 * as a type byte followed by their raw value: 128 ConfigurationData, 129 Endpoint,
 * 130 MobEnvironment, 131 AvailabilityCheckStrategy. The request parameters use the standard types.
 */
package ru.yandex.yx_mob.pigeon

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

data class ConfigurationData(
    val environment: MobEnvironment,
    val availabilityCheckStrategy: AvailabilityCheckStrategy?,
    val supportedApiNames: List<String>,
) {
    fun toList(): List<Any?> = listOf(environment, availabilityCheckStrategy, supportedApiNames)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(list: List<Any?>) = ConfigurationData(
            list[0] as MobEnvironment,
            list[1] as AvailabilityCheckStrategy?,
            list[2] as List<String>,
        )
    }
}

data class Endpoint(
    val proxyId: String,
    val url: String,
    val host: String,
    val identifier: String?,
    val isOffload: Boolean,
) {
    fun toList(): List<Any?> = listOf(proxyId, url, host, identifier, isOffload)

    companion object {
        fun fromList(list: List<Any?>) =
            Endpoint(list[0] as String, list[1] as String, list[2] as String, list[3] as String?, list[4] as Boolean)
    }
}

object PigeonCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
        128.toByte() -> (readValue(buffer) as? List<Any?>)?.let { ConfigurationData.fromList(it) }
        129.toByte() -> (readValue(buffer) as? List<Any?>)?.let { Endpoint.fromList(it) }
        130.toByte() -> (readValue(buffer) as? Int)?.let { MobEnvironment.fromRaw(it) }
        131.toByte() -> (readValue(buffer) as? Int)?.let { AvailabilityCheckStrategy.fromRaw(it) }
        else -> super.readValueOfType(type, buffer)
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is ConfigurationData -> { stream.write(128); writeValue(stream, value.toList()) }
            is Endpoint -> { stream.write(129); writeValue(stream, value.toList()) }
            is MobEnvironment -> { stream.write(130); writeValue(stream, value.raw) }
            is AvailabilityCheckStrategy -> { stream.write(131); writeValue(stream, value.raw) }
            else -> super.writeValue(stream, value)
        }
    }
}

object RequestCodec : StandardMessageCodec()
