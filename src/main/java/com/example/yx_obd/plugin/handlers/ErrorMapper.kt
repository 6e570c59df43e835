/*
 * Turns each kind of failure into PluginState.Error tagged with an action by calling the matching
 * PluginState.Error factory. The kinds are request failures, response failures, connection
 * problems, initialization failures and throwables. kmhToMps multiplies by 1/3.6, so 36 km/h gives 10
 * m/s.
 */
package com.example.yx_obd.plugin.handlers

import com.example.yx_obd.bluetooth.BluetoothProvider
import unnamed.ElmCommandResult
import unnamed.ResultOrError
import com.example.yx_obd.common.SpeedStatistics
import com.example.yx_obd.plugin.state.PluginState
import com.example.yx_obd.plugin.usecases.InitializeObdUseCase

/** Единый маппинг результатов/исключений -> PluginState.Error */
internal object ErrorMapper {
    fun toErrorFromRequest(
        throwable: ElmCommandResult.Error,
        action: PluginState.Error.Action,
        obdState: SpeedStatistics? = null,
    ) = PluginState.Error.fromCommandError(throwable, action, obdState)

    /**
     * Response and initialize failures carry no speed statistics.
     */
    fun toErrorFromResponse(response: ResultOrError.Failure, action: PluginState.Error.Action) =
        PluginState.Error.fromCommandSequenceError(response, action)

    /**
     * Here obdState has no default and must be passed, even if only as null.
     */
    fun toErrorFromConnection(
        problem: BluetoothProvider.ConnectionProblem,
        action: PluginState.Error.Action,
        obdState: SpeedStatistics?,
    ) = PluginState.Error.fromConnectionProblem(problem, action, obdState)

    fun toErrorFromInitialize(
        errorResult: InitializeObdUseCase.InitResult.FailedResult,
        action: PluginState.Error.Action,
    ) = PluginState.Error.fromObdInitError(errorResult, action)

    /**
     * By default obdState is null and isConnectionFailure is false; both are passed on to
     * fromException unchanged, a connection failure counting as an expected exception.
     */
    fun toErrorFromThrowable(
        throwable: Throwable,
        action: PluginState.Error.Action,
        obdState: SpeedStatistics? = null,
        isConnectionFailure: Boolean = false,
    ) = PluginState.Error.fromException(throwable, action, obdState, isConnectionFailure)

    /** km/h -> m/s */
    fun kmhToMps(value: Double) = value * 0.2777777777777778
}
