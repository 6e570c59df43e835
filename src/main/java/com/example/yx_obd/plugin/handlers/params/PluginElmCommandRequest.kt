/*
 * Converts one command description from an argument map into a timed ObdCommand. With commandType
 * "obd" the result is numeric when coefficients are present and non-empty, and non-numeric
 * otherwise. Any other type, including none, gives a raw command. Timing defaults to no delay and
 * a 3000 ms timeout, while toNumericRequest always builds a numeric command and ignores
 * commandType.
 */
package com.example.yx_obd.plugin.handlers.params

import unnamed.ArgParser.asDouble
import unnamed.ArgParser.asList
import unnamed.ArgParser.asLong
import unnamed.BasicCommands
import unnamed.ElmCommand
import unnamed.ObdCommand
import unnamed.ObdCommands
import unnamed.Polynomial
import unnamed.withTiming

class PluginElmCommandRequest(
    private val command: String,
    private val commandType: String?,
    private val delayMillis: Long?,
    private val timeoutMillis: Long?,
    private val obdNumericFormulaConstantTerm: Double?,
    private val obdNumericFormulaCoefficients: List<Double>?,
    private val obdMultilineParsing: Boolean?,
) {
    private fun buildCommand(): ElmCommand<*> = when (commandType) {
        "obd" -> obdNumericFormulaCoefficients?.run {
            // The return leaves buildCommand with the numeric command. The trailing null sends an
            // empty coefficient list, like a missing one, to the non-numeric fallback.
            if (isNotEmpty()) return ObdCommands.numeric(
                command,
                Polynomial(obdNumericFormulaConstantTerm ?: 0.0, this),
                obdMultilineParsing ?: true,
            )

            null
        } ?: ObdCommands.nonNumeric(command, obdMultilineParsing ?: true)

        else -> BasicCommands.rawCommand(command)
    }

    private fun buildNumericCommand(): ElmCommand<Double> {
        return ObdCommands.numeric(
            command,
            Polynomial(obdNumericFormulaConstantTerm ?: 0.0, obdNumericFormulaCoefficients ?: listOf(1.0)),
            obdMultilineParsing ?: true,
        )
    }

    private fun buildTiming() = ObdCommand.Timing(
        responseDelayMillis = delayMillis ?: 0L,
        timeoutMillis = timeoutMillis ?: 3000L,
    )

    fun toNumericRequest(): ObdCommand<Double> = buildNumericCommand().withTiming(buildTiming())

    fun toRequest(): ObdCommand<*> = buildCommand().withTiming(buildTiming())

    companion object {
        fun parse(args: Map<*, *>) = PluginElmCommandRequest(
            command = args["command"] as String,
            commandType = args["commandType"] as? String,
            delayMillis = args["delayMillis"]?.asLong(),
            timeoutMillis = args["timeoutMillis"]?.asLong(),
            obdNumericFormulaConstantTerm = args["obdNumericFormulaConstantTerm"]?.asDouble(),
            obdNumericFormulaCoefficients = args["obdNumericFormulaCoefficients"]?.asList { it!!.asDouble() },
            obdMultilineParsing = args["obdMultilineParsing"] as? Boolean,
        )
    }
}
