/*
 * Defines every state the plugin can be in as a sealed hierarchy that the mapper turns into maps.
 * Simple stages are singletons or carry only an address. The initialized and error states have
 * private constructors, so they can only be built through their companion factories, and each
 * factory fixes which optional fields are filled for its action. Error's factories turn connection
 * problems, exceptions and command failures into one shape with a message, commands and a trace.
 */
package com.example.yx_obd.plugin.state

import com.example.yx_obd.bluetooth.BluetoothProvider
import com.example.yx_obd.plugin.usecases.InitializeObdUseCase
import com.example.yx_obd.common.SpeedStatistics
import unnamed.ElmCommandResult
import unnamed.ResultOrError
import unnamed.toTraceString

internal sealed class PluginState {
    object Idle : PluginState()
    object Connecting : PluginState()
    class BluetoothConnected(val address: String) : PluginState()
    object SpeedForwarding : PluginState()

    class ElmInitialized private constructor(
        val action: Action,
        val result: ResultOrError?,
        val obdResult: InitializeObdUseCase.InitResult.FailedResult?,
        val obdInitAttempts: Int
    ) : PluginState() {
        /**
         * Returns a new state instead of changing this one: the attempt count rises by one, the
         * action becomes OdbInitializationFail and the earlier ELM result is dropped, e.g. two
         * failures after initializeElm (0) give 2.
         */
        fun withFailedAttempt(result: InitializeObdUseCase.InitResult.FailedResult) = ElmInitialized(
            action = Action.OdbInitializationFail,
            result = null,
            obdResult = result,
            obdInitAttempts = (this.obdInitAttempts + 1)
        )

        enum class Action {
            InitializeElm,
            OdbInitializationFail
        }

        companion object FACTORY {
            /**
             * Starting point for this state: attempts begin at zero and no OBD failure is recorded
             * yet.
             */
            fun initializeElm(result: ResultOrError) = ElmInitialized(
                action = Action.InitializeElm,
                result = result,
                obdResult = null,
                obdInitAttempts = 0
            )
        }
    }

    class ObdInitialized private constructor(
        val action: Action,
        val result: InitializeObdUseCase.InitResult.SuccessResult?,
        val speedStatistics: SpeedStatistics?,
        val attempt: Int?
    ) : PluginState() {
        enum class Action {
            InitializeObd,
            StopSpeedForwarding
        }

        companion object FACTORY {
            /**
             * Used after OBD setup succeeds: keeps the success result and attempt number, with no
             * speed statistics.
             */
            fun initializeObd(result: InitializeObdUseCase.InitResult.SuccessResult, attempt: Int) = ObdInitialized(
                action = Action.InitializeObd,
                result = result,
                speedStatistics = null,
                attempt = attempt
            )

            /**
             * Used when speed forwarding stops: only the statistics, which may be null, are kept,
             * and result and attempt are null.
             */
            fun stopSpeedForwarding(speedStatistics: SpeedStatistics?) = ObdInitialized(
                action = Action.StopSpeedForwarding,
                result = null,
                speedStatistics = speedStatistics,
                attempt = null
            )
        }
    }

    /**
     * Every field except type and action defaults to null, and each factory sets only the fields
     * its kind of failure provides.
     */
    class Error private constructor(
        val type: Type,
        val action: Action,
        val message: String? = null,
        val commands: List<ElmCommandResult<*>>? = null,
        val failedObdCommands: List<Pair<String?, ResultOrError.Failure>>? = null,
        val trace: String? = null,
        val speedStatistics: SpeedStatistics? = null
    ) : PluginState() {

        enum class Type {
            UnexpectedException,
            ExpectedException,
            /** Error related with executing a non-sequential command */
            Command,
            /* Error related with executing a command sequence */
            CommandSequence,
            /**
             * Set by fromConnectionProblem, which uses the problem's enum name as the message.
             */
            ConnectionProblem
        }

        /**
         * Records which operation failed; the mapper sends it by name.
         */
        enum class Action {
            ConnectBluetooth,
            BluetoothConnectionHealthcheck,
            BluetoothConnectionHealthcheckOnSpeedForwarding,
            CloseBluetoothSocket,
            SpeedForwarding,
            InitializeElm,
            InitializeObd,
            RequestCommand
        }

        companion object FACTORY {
            fun fromConnectionProblem(
                problem: BluetoothProvider.ConnectionProblem,
                action: Action,
                stats: SpeedStatistics?
            ) = Error(
                type = Type.ConnectionProblem,
                action = action,
                message = problem.name,
                speedStatistics = stats
            )

            fun fromException(
                throwable: Throwable,
                action: Action,
                stats: SpeedStatistics?,
                expected: Boolean
            ) = Error(
                type = if (expected) Type.ExpectedException else Type.UnexpectedException,
                action = action,
                message = throwable.message,
                trace = throwable.toTraceString(),
                speedStatistics = stats
            )

            /**
             * Wraps the single failed command in a one-element list so it is described the same
             * way as a sequence; the trace is null when the failure carries no throwable.
             */
            fun fromCommandError(
                error: ElmCommandResult.Error,
                action: Action,
                stats: SpeedStatistics?
            ) = Error(
                type = Type.Command,
                action = action,
                message = error.message,
                commands = listOf(error),
                trace = error.throwable?.toTraceString(),
                speedStatistics = stats
            )

            /**
             * Keeps all results of the failed sequence as commands, plus its error's message and
             * trace; no speed statistics are attached.
             */
            fun fromCommandSequenceError(error: ResultOrError.Failure, action: Action) =
                Error(
                    type = Type.CommandSequence,
                    action = action,
                    message = error.error.message,
                    commands = error.results,
                    trace = error.error.throwable?.toTraceString()
                )

            /**
             * Only the first failed protocol supplies the message, commands and trace, while the
             * whole list goes into failedObdCommands; e.g. "P1" failing with "timeout" gives "P1
             * failed with timeout", and an empty list gives "null failed with null" with null
             * commands and trace.
             */
            fun fromObdInitError(error: InitializeObdUseCase.InitResult.FailedResult, action: Action): Error {
                val firstFailedProtocolNullableResult = error.failedProtocolResults.firstOrNull()
                val firstFailedProtocol = firstFailedProtocolNullableResult?.first
                val firstFailedProtocolResult = firstFailedProtocolNullableResult?.second
                return Error(
                    type = Type.CommandSequence,
                    action = action,
                    message = "$firstFailedProtocol failed with ${firstFailedProtocolResult?.error?.message}",
                    commands = firstFailedProtocolResult?.results,
                    failedObdCommands = error.failedProtocolResults,
                    trace = firstFailedProtocolResult?.error?.throwable?.toTraceString()
                )
            }
        }
    }
}
