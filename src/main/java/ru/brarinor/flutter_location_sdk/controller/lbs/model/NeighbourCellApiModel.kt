/*
 * Cell entry with age, type, pci, earfcn and signal strength under their JSON keys; only
 * signalStrength may be null, and nothing has a default.
 */
package ru.brarinor.flutter_location_sdk.controller.lbs.model

import unnamed.JsonName

internal data class NeighbourCellApiModel(
    @JsonName("age") val age: Long,
    @JsonName("type") val type: CellApiType,
    @JsonName("pci") val pci: Int,
    @JsonName("earfcn") val earfcn: Int,
    @JsonName("signal_strength") val signalStrength: Int?,
)
