/*
 * Holds the polling options parsed from an argument map: the period, example settings,
 * parsing-error tolerance and the command to poll. toParsingErrorParams returns null when no
 * maximum error duration is set, so the error codes take effect only together with that duration.
 * toExampleParams always builds options and passes null values through.
 */
package com.example.yx_obd.plugin.handlers.params

import unnamed.ArgParser.asInt
import unnamed.ArgParser.asLong
import unnamed.ArgParser.asMap
import unnamed.ArgParser.asRequiredLong
import unnamed.ExampleConfig
import unnamed.ObdCommand
import unnamed.ObdCommands
import unnamed.ParsingErrorConfig
import unnamed.withTiming

class ObdPollingParams(
    val pollingPeriodMillis: Long,
    private val exampleIntervalMillis: Long?,
    private val maxExampleCount: Int?,
    private val maxParsingErrorDurationMillis: Long?,
    private val parsingErrorCodes: Set<String>?,
    private val commandOrNull: ObdCommand<Double>?,
) {
    /**
     * The default command is rebuilt on every read, because the getter calls createDefaultCommand
     * each time.
     */
    val command: ObdCommand<Double> get() = commandOrNull ?: createDefaultCommand()

    fun toParsingErrorParams() = maxParsingErrorDurationMillis?.run {
        ParsingErrorConfig.Options(
            maxDurationMillis = this,
            errorCodes = parsingErrorCodes ?: defaultParsingErrorCodes,
        )
    }

    fun toExampleParams() = ExampleConfig.Options(maxCount = maxExampleCount, intervalMillis = exampleIntervalMillis)

    companion object {
        private fun createDefaultCommand(): ObdCommand<Double> =
            ObdCommands.defaultNumericCommand().withTiming(timeoutMillis = 3000)

        // Used only when "parsingErrorCodes" is absent; a supplied list replaces these codes
        // entirely.
        private val defaultParsingErrorCodes = setOf(
            "obd/non_numeric/empty",
            "obd/non_numeric/no_matching",
            "obd/non_numeric/no_data",
            "obd/non_numeric/can_error",
            "obd/short_buffer",
        )

        fun parse(args: Map<*, *>) = ObdPollingParams(
            pollingPeriodMillis = args["pollingSpeedPeriodMillis"].asRequiredLong(),
            exampleIntervalMillis = args["examplesIntervalMillis"]?.asLong(),
            maxExampleCount = args["maxExampleCount"]?.asInt(),
            maxParsingErrorDurationMillis = args["maxParsingErrorDurationMillis"]?.asLong(),
            parsingErrorCodes = args["parsingErrorCodes"]?.run { this as List<*> }
                ?.filterIsInstance<String>()
                ?.toSet(),
            commandOrNull = args["command"]?.asMap()?.let { PluginElmCommandRequest.parse(it).toNumericRequest() },
        )
    }
}
