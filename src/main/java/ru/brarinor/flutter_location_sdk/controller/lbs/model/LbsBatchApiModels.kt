/*
 * The LBS batch API's JSON: a request holds, by id, the cells and Wi-Fi networks seen; the
 * response holds, by id, the position found.
 */
package ru.brarinor.flutter_location_sdk.controller.lbs.model

import unnamed.JsonName

internal enum class CellApiType { gsm, wcdma, lte }

internal data class CellApiModel(
    @JsonName("type") val type: CellApiType,
    @JsonName("countrycode") val countryCode: Int?,
    @JsonName("operatorid") val operatorId: Int?,
    @JsonName("lac") val locationAreaCode: Int?,
    @JsonName("cellid") val cellId: Long?,
    @JsonName("signal_strength") val signalStrength: Int?,
    @JsonName("age") val age: Long,
)

internal data class LbsRequestApiModel(
    @JsonName("cells") val cells: List<CellApiModel>,
    @JsonName("wifi_networks") val wifiNetworks: List<WifiNetworkApiModel>,
)

internal data class LbsBatchRequestApiModel(@JsonName("requests") val requests: Map<String, LbsRequestApiModel>)

internal data class LbsBatchResponseApiModel(@JsonName("results") val results: Map<String, LbsPositionApiModel>?)
