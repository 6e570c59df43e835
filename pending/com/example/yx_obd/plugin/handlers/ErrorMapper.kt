/*
 * Turns each kind of failure into PluginState.Error tagged with an action by calling the matching
 * PluginState.Error factory. The kinds are request failures, response failures, connection
 * problems, initialization failures and throwables. These are extensions scoped to the object, so
 * callers must bring ErrorMapper into scope. kmhToMps multiplies by 1/3.6, so 36 km/h gives 10
 * m/s.
 */
package com.example.yx_obd.plugin.handlers

import com.example.yx_obd.bluetooth.BluetoothProvider
import com.example.yx_obd.common.RequestResult
import unnamed.ResultOrError
import com.example.yx_obd.common.SpeedStatistics
import com.example.yx_obd.plugin.state.PluginState
import com.example.yx_obd.plugin.usecases.InitializeObdUseCase

/** Единый маппинг результатов/исключений -> PluginState.Error */
internal object ErrorMapper {
    fun RequestResult.Failure.toErrorFromRequest(
        action: PluginState.Error.Action,
        stats: SpeedStatistics? = null,
    ) = PluginState.Error.fromRequest(this, action, stats)

    /**
     * Response and initialize failures carry no speed statistics.
     */
    fun ResultOrError.Failure.toErrorFromResponse(action: PluginState.Error.Action) =
        PluginState.Error.fromResponse(this, action)

    /**
     * Here stats has no default and must be passed, even if only as null.
     */
    fun BluetoothProvider.ConnectionProblem.toErrorFromConnection(
        action: PluginState.Error.Action,
        stats: SpeedStatistics?,
    ) = PluginState.Error.fromConnection(this, action, stats)

    fun InitializeObdUseCase.InitializeResult.FailedResult.toErrorFromInitialize(
        action: PluginState.Error.Action,
    ) = PluginState.Error.fromInitialize(this, action)

    /**
     * By default stats is null and expected is false; both are passed on to fromThrowable
     * unchanged.
     */
    fun Throwable.toErrorFromThrowable(
        action: PluginState.Error.Action,
        stats: SpeedStatistics? = null,
        expected: Boolean = false,
    ) = PluginState.Error.fromThrowable(this, action, stats, expected)

    /** km/h -> m/s */
    fun kmhToMps(value: Double) = value * 0.2777777777777778
}
