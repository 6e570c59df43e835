/*
 * Reads a GeoPoint from the same three JSON shapes as the MapKit adapter: an array, a lat/lon
 * object or a "longitude latitude" string. It writes the point back as that string.
 */
package com.yandex.mobile.drive.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.GeoPoint
import unnamed.toGeoPoint

internal class PointJsonAdapter : JsonAdapter<GeoPoint>() {

    override fun fromJson(reader: JsonReader): GeoPoint? =
        when (reader.peek()) {
            // Arrays go through a MapKit Point first, so the [longitude, latitude] order is
            // handled in one place.
            JsonReader.Token.BEGIN_ARRAY -> reader.readList<Double>(2).toPoint()?.toGeoPoint()
            JsonReader.Token.BEGIN_OBJECT -> reader.readTransformedObject { lat, lon ->
                GeoPoint(
                    lat,
                    lon
                )
            }
            JsonReader.Token.STRING -> reader.nextString().parsePoint()
            else -> {
                reader.skipValue()
                null
            }
        }

    override fun toJson(writer: JsonWriter, value: GeoPoint?) {
        writer.value(value?.let { "${it.longitude} ${it.latitude}" })
    }
}
