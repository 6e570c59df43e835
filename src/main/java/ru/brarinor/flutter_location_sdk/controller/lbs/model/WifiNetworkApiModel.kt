/*
 * Network entry with signal strength and age; only mac is nullable, and it defaults to null.
 */
package ru.brarinor.flutter_location_sdk.controller.lbs.model

import unnamed.JsonName

internal data class WifiNetworkApiModel(
    @JsonName("mac") val mac: String? = null,
    @JsonName("signal_strength") val signalStrength: Int,
    @JsonName("age") val age: Long,
)
