/*
 * Routes configuration calls from the Flutter channel to the factory's config providers. Each
 * known method name parses the call arguments with the parser for that config, then hands the
 * result to the matching provider's set or update. A handled call gets a null success only after
 * the store returns. An unknown name returns false and leaves result untouched.
 */
package ru.brarinor.flutter_location_sdk.handlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import ru.brarinor.flutter_location_sdk.LocationSdkPluginFactory
import ru.brarinor.flutter_location_sdk.mapper.SpoofingConfigParser
import unnamed.ChannelLogger
import unnamed.ConfigParser
import unnamed.InputConfigParser
import unnamed.RequestConfig
import unnamed.toArgumentMap
import unnamed.toOptionalArgumentMap

internal class ConfigMethodHandler(
    private val factory: LocationSdkPluginFactory
) : MethodHandler {

    /**
     * A getter rather than a stored field, so the factory's mapper is fetched again on every
     * access instead of being captured at construction.
     */
    private val configParser: ConfigParser
        get() = factory.pluginConfigMapper

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "setAccumulatorConfigMethod" -> {
                // With no arguments, the safe call skips parsing and null reaches the provider's
                // set; the same holds for the other map-based branches.
                val config = call.arguments<Map<String, Any>>()?.let { configParser.parseAccumulatorConfig(it) }
                factory.accumulatorConfigProvider.set(config)
            }
            "setThrottlerConfig" -> {
                val config = call.arguments<Map<String, Any>>()?.let { configParser.parseThrottlerConfig(it) }
                factory.throttlerConfigProvider.set(config)
            }
            "setYandexLbsConfig" -> factory.yandexLbsConfigProvider.set(
                RequestConfig.parse(
                    call.arguments.toArgumentMap(),
                ),
            )

            "setSpoofingConfig" ->
                factory.spoofingConfigHolder.updateConfig(
                    SpoofingConfigParser.parse(call.arguments?.toArgumentMap())
                )

            "setHardwareSpeedTrackingConfig" -> {
                // Unlike the other map-based branches, values in this map may be null.
                val config = call.arguments<Map<String, Any?>>()?.let {
                    configParser.parseHardwareSpeedTrackingConfig(it)
                }
                factory.speedTrackingConfigProvider.set(config)
            }

            "setRingBufferConfig" -> {
                val config = call.arguments<Map<String, Any>>()?.let { configParser.parseRingBufferConfig(it) }
                factory.ringBufferConfigProvider.set(config)
            }

            "setInputConfig" -> {
                val inputConfig = InputConfigParser.parse(call.arguments.toOptionalArgumentMap())
                factory.inputConfigProvider.set(inputConfig)
            }

            "setLocationSdkReporterConfig" -> {
                val loggerConfig = ChannelLogger.Config.fromMap(call.arguments.toOptionalArgumentMap())
                factory.pluginLogWriterConfigProvider.set(loggerConfig)
            }

            "setLocationSdkConfig" -> {
                // Expects a string argument; any other value makes the cast throw, so nothing is
                // stored and success is not sent.
                val sdkConfig = configParser.parseLocationSdkConfig(call.arguments as String)
                factory.sdkConfigProvider.set(sdkConfig)
            }
            else -> return false
        }
        // Reached only by the handled branches, since the else branch returns first.
        result.success(null)
        return true
    }
}
