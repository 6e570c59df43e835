/*
 * The answer of /user_app/fueling/map: the stations and the fuel types; Moshi reads it with the
 * generated adapters beside it.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FuelingMap {
    var map: Map? = null
    var fuelTypes: List<FuelTypeDto>? = null

    @JsonClass(generateAdapter = true)
    class Map {
        var stations: List<Station>? = null
    }

    @JsonClass(generateAdapter = true)
    class FuelTypeDto {
        var tagName: String? = null
        var title: String? = null
        var types: List<String>? = null
    }
}
