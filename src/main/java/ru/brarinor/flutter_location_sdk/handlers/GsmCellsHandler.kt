/*
 * Answers getGsmCells with the device's current cells. Raw cell info from the factory's cells
 * manager goes through CellsReader.collectCells, and each resulting cell becomes a map built with
 * the factory's time provider.
 */
package ru.brarinor.flutter_location_sdk.handlers

import android.annotation.SuppressLint
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import ru.brarinor.flutter_location_sdk.LocationSdkPluginFactory
import unnamed.cellInfoToMap
import unnamed.CellsReader

internal class GsmCellsHandler(
    private val factory: LocationSdkPluginFactory
) : MethodHandler {

    /**
     * Lint's permission warning is suppressed, and this method checks no permission itself before
     * reading cells.
     */
    @SuppressLint("MissingPermission")
    private fun sendGsmCells(result: MethodChannel.Result) {
        val cells = CellsReader.collectCells(factory.cellsManager.getCellInfo())
        result.success(
            cells.map {
                cellInfoToMap(
                    cellInfo = it,
                    timeProvider = factory.timeProvider
                )
            }
        )
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        return when (call.method) {
            "getGsmCells" -> {
                sendGsmCells(result)
                true
            }
            else -> {
                false
            }
        }
    }
}
