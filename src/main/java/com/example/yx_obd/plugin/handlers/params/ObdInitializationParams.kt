/*
 * Parses the arguments for OBD initialization and holds the retry policy that surrounds it. parse
 * fills each missing option with a default. toUseCase passes the protocols, protocol timeout,
 * commands and abort flag to InitializeObdUseCase. The retry fields stay here for shouldRetry,
 * which the caller checks after a failed result, passing the current attempt.
 */
package com.example.yx_obd.plugin.handlers.params

import com.example.yx_obd.plugin.usecases.InitializeObdUseCase
import unnamed.ArgParser.asList
import unnamed.ArgParser.asLong
import unnamed.ArgParser.asMap
import unnamed.ArgParser.asRequiredInt
import unnamed.ObdCommand
import unnamed.ElmCommandResult
import unnamed.ObdCommands
import unnamed.ResultOrError
import unnamed.withTiming
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class ObdInitializationParams private constructor(
    private val maxAttempts: Int,
    private val commands: List<ObdCommand<*>>,
    private val protocols: List<String?>,
    private val protocolCommandTimeout: Duration,
    private val abortProtocolSelectionOnNonParserErrors: Boolean,
    private val retryAllParserErrors: Boolean,
    private val retryableParserErrors: Set<String>,
) {
    /**
     * A parser error is retryable when all parser errors are allowed or when its code is in the
     * configured set.
     */
    private fun shouldRetryParserError(parserError: ElmCommandResult.Error.Filterable) =
        retryAllParserErrors || retryableParserErrors.contains(parserError.code)

    /**
     * Non-parser failures are never retryable, so one such protocol result blocks shouldRetry.
     * shouldRetry also requires attempt + 1 below maxAttempts; with 3, attempt 1 may retry and
     * attempt 2 may not. An empty failedProtocolResults passes all(), which leaves only the
     * attempt check.
     */
    private fun isRetryableError(error: ResultOrError.Failure) =
        error.error.let { it is ElmCommandResult.Error.Filterable && shouldRetryParserError(it) }

    // Retry only while attempts remain and every failed protocol ended with a retryable parser error.
    fun shouldRetry(error: InitializeObdUseCase.InitResult.FailedResult, attempt: Int) =
        attempt + 1 < maxAttempts
                && error.failedProtocolResults.all { isRetryableError(it.second) }

    fun toUseCase() = InitializeObdUseCase.StartParams(
        protocols,
        protocolCommandTimeout,
        commands,
        abortProtocolSelectionOnNonParserErrors,
    )

    companion object {
        // Used only as the fallback protocolCommandTimeout, whereas defaultProtocolTimeout sets
        // the timeouts of the default commands.
        private val defaultCommandTimeout = 10.seconds
        private val defaultProtocolTimeout = 10.seconds

        // Used only when "retryableErrors" is absent; a supplied list replaces this set rather
        // than adding to it.
        private val defaultRetryableErrors =
            setOf("obd/non_numeric/no_data", "obd/non_numeric/can_error", "obd/non_numeric/unable_to_connect")

        private fun createDefaultCommands() = ObdCommands.run {
            listOf(
                ecuResponseCommand().withTiming(timeoutMillis = defaultProtocolTimeout.inWholeMilliseconds),
                defaultNumericCommand().withTiming(timeoutMillis = defaultProtocolTimeout.inWholeMilliseconds),
            )
        }

        fun parse(args: Map<*, *>) = ObdInitializationParams(
            maxAttempts = args["maxAttempts"].asRequiredInt(),
            commands = args["commands"]?.asList {
                PluginElmCommandRequest.parse(it!!.asMap()).toRequest()
            } ?: createDefaultCommands(),
            protocols = args["protocols"]?.asList { it as String } ?: listOf(null),
            protocolCommandTimeout = args["protocolTimeoutMillis"]?.asLong()?.milliseconds ?: defaultCommandTimeout,
            abortProtocolSelectionOnNonParserErrors = args["abortProtocolSelectionOnNonParserErrors"] as? Boolean
                ?: true,
            retryableParserErrors = args["retryableErrors"]?.asList { it as String }?.toSet()
                ?: defaultRetryableErrors,
            retryAllParserErrors = args["retryAllParserErrors"] as? Boolean ?: false,
        )
    }
}
