/*
 * Position with altitude, latitude, longitude and their precisions under the given JSON keys;
 * every number defaults to NaN and type to null when not supplied.
 */
package ru.brarinor.flutter_location_sdk.controller.lbs.model

import unnamed.JsonName

internal data class LbsPositionApiModel(
    @JsonName("altitude") val altitude: Double = Double.NaN,
    @JsonName("altitude_precision") val altitudePrecision: Double = Double.NaN,
    @JsonName("latitude") val latitude: Double = Double.NaN,
    @JsonName("longitude") val longitude: Double = Double.NaN,
    @JsonName("precision") val precision: Double = Double.NaN,
    @JsonName("type") val type: String? = null,
)
