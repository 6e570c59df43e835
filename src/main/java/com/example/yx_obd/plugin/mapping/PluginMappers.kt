/*
 * Turns Bluetooth devices and plugin states into string-keyed maps of simple values, and formats
 * command results as compact text. toStateMap picks one map shape per PluginState subtype, always
 * with a "type" key. It hands nested data to the private helpers, which all reach describeResult
 * through mapToDescription. Optional data that is absent appears as a null value under its key,
 * not as a missing key.
 */
package com.example.yx_obd.plugin.mapping

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.example.yx_obd.plugin.state.PluginState
import com.example.yx_obd.common.SpeedStatistics
import unnamed.ElmCommandResult
import unnamed.ResultOrError

/**
 * Maps plugin data to maps and text descriptions
 */
@Suppress("TooManyFunctions")
internal object PluginMappers {
    fun toDeviceMaps(devices: Collection<BluetoothDevice>): List<Map<String, Any?>> {
        return devices.map { toDeviceMap(it) }
    }

    /**
     * The lint check is suppressed, so callers must already hold the Bluetooth permission Android
     * needs to read the device name and bond state.
     */
    @SuppressLint("MissingPermission")
    fun toDeviceMap(device: BluetoothDevice): Map<String, Any?> = with(device) {
        val name = this.name
        // Only BOND_BONDED counts as bonded; a device that is still bonding, unbonded or reporting
        // any other value maps to false.
        val bonded = when (bondState) {
            BluetoothDevice.BOND_BONDED -> true
            BluetoothDevice.BOND_BONDING -> false
            BluetoothDevice.BOND_NONE -> false
            else -> false
        }
        // A null device name is sent as an empty string, so the "name" value is never null.
        mapOf(
            "name" to (name ?: ""),
            "address" to address,
            "bonded" to bonded
        )
    }

    fun toStateMap(state: PluginState): Map<String, Any?> = with(state) {
        // The when covers the sealed class with no else branch, so a new PluginState subtype will
        // not compile until it has a map here.
        when (this) {
            PluginState.Idle -> mapOf("type" to "idle")
            PluginState.Connecting -> mapOf("type" to "bluetoothConnecting")
            is PluginState.BluetoothConnected -> mapOf("type" to "bluetoothConnected", "address" to address)
            is PluginState.ElmInitialized -> mapOf(
                "type" to "elmInitialized",
                "action" to action.name,
                "obdInitAttempts" to obdInitAttempts,
                "commands" to result?.let(::describeCommands),
                "failedObdCommands" to obdResult?.failedProtocolResults?.let(::toFailedCommandMap)
            )
            is PluginState.ObdInitialized -> mapOf(
                "type" to "obdInitialized",
                "action" to action.name,
                "attempt" to attempt,
                "protocol" to result?.successProtocolResults?.first,
                "commands" to result?.successProtocolResults?.second?.let(::describeCommands),
                "failedObdCommands" to result?.failedProtocolResults?.let(::toFailedCommandMap),
                "speedStatistics" to speedStatistics?.let(::toSpeedStatisticsMap)
            )
            PluginState.SpeedForwarding -> mapOf("type" to "speedForwarding")
            is PluginState.Error -> mapOf(
                "type" to "error",
                "action" to action.name,
                "errorType" to type.name,
                "message" to message,
                "trace" to trace,
                "commands" to commands?.let { mapToDescription(it) },
                "failedObdCommands" to failedObdCommands?.let(::toFailedCommandMap),
                "speedStatistics" to speedStatistics?.let(::toSpeedStatisticsMap)
            )
        }
    }

    /**
     * Gives a one-line summary of type, action, message and command descriptions, leaving out
     * trace, failed OBD commands and speed statistics; a null command list prints as
     * commands=null.
     */
    fun errorToString(error: PluginState.Error): String = with(error) {
        val commandsDescription = commands?.let { mapToDescription(it) }
        "PluginState.Error { " +
            "type=$type, " +
            "action=$action, " +
            "message=$message, " +
            "commands=$commandsDescription" +
            " }"
    }

    private fun describeCommands(result: ResultOrError): String =
        when (result) {
            is ResultOrError.Success -> mapToDescription(result.results)
            is ResultOrError.Failure -> mapToDescription(result.results)
        }

    /**
     * Describes each result on its own and joins them with semicolons, e.g. a success then a plain
     * failure give "r=A,d=B;r=C"; an empty list gives an empty string.
     */
    private fun mapToDescription(results: List<ElmCommandResult<*>>): String =
        results.joinToString(";") { describeResult(it) }

    /**
     * when takes the first branch that matches, so Filterable (parser) errors keep their duration while
     * any other Failure shows only its value.
     */
    private fun describeResult(result: ElmCommandResult<*>): String =
        when (result) {
            is ElmCommandResult.Success -> "r=${result.value},d=${result.duration}"
            is ElmCommandResult.Error.Filterable -> "r=${result.value},d=${result.duration}"
            is ElmCommandResult.Error -> "r=${result.value}"
        }

    private fun describeError(error: ElmCommandResult.Error): String {
        return "${error.message}, r=${error.value}"
    }

    /**
     * Keys are protocol names, with a null name written as the text "null"; associate keeps the
     * last entry for a repeated key, e.g. [("A", f1), (null, f2), ("A", f3)] gives "A" from f3 and
     * "null" from f2.
     */
    private fun toFailedCommandMap(list: List<Pair<String?, ResultOrError.Failure>>) =
        list.associate { pair -> (pair.first ?: "null") to describeCommands(pair.second) }

    /**
     * Counts and timings pass through unchanged; examples become one description string,
     * parsing-error entries are joined with commas, and lastError becomes its message plus value,
     * or null.
     */
    private fun toSpeedStatisticsMap(stats: SpeedStatistics) =
        mapOf(
            "resultCount" to stats.resultCount,
            "errorCount" to stats.errorCount,
            "resultIntervalCount" to stats.resultIntervalCount,
            "errorIntervalCount" to stats.errorIntervalCount,
            "durationMillis" to stats.durationMillis,
            "avgSuccessDurationMillis" to stats.avgSuccessDurationMillis,
            "maxSuccessDurationMillis" to stats.maxSuccessDurationMillis,
            "maxErrorDurationMillis" to stats.maxErrorDurationMillis,
            "examples" to mapToDescription(stats.examples),
            "parsingErrors" to stats.parsingErrors.entries.joinToString(),
            "lastError" to stats.lastError?.let(::describeError)
        )
}
