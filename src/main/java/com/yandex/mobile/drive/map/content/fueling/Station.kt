/*
 * Plain data for one fueling station, filled from JSON by StationJsonAdapter; id is never null and
 * defaults to empty, while every other field stays null unless set.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mapkit.geometry.Point
import java.io.Serializable

@JsonClass(generateAdapter = true)
class Station : Serializable {

    @Json
    var id: String = ""

    @Json
    var columns: List<Column>? = null

    @Json
    var name: String? = null

    @Json
    var address: String? = null

    @Json
    var location: Point? = null

    @Json(name = "fuel_types")
    var fuelTypes: Set<String>? = null

}
