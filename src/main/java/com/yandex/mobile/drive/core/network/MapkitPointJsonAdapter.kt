/*
 * Reads a MapKit Point from any of three JSON shapes: a [longitude, latitude] array, an object
 * with lat/lon keys, or a "longitude latitude" string. Any other token is skipped and gives null.
 */
package com.yandex.mobile.drive.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.yandex.mapkit.geometry.Point
import unnamed.toPoint

internal class MapkitPointJsonAdapter : JsonAdapter<Point>() {

    override fun fromJson(reader: JsonReader): Point? =
        when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> reader.readList<Double>(2).toPoint()
            JsonReader.Token.BEGIN_OBJECT -> reader.readTransformedObject { lat, lon ->
                Point(
                    lat,
                    lon
                )
            }
            JsonReader.Token.STRING -> reader.nextString().parsePoint()?.toPoint()
            else -> {
                reader.skipValue()
                null
            }
        }

    override fun toJson(writer: JsonWriter, value: Point?) {
        // Always writes the string form, which the STRING branch parses back; a null point is
        // written as JSON null.
        writer.value(value?.let { "${it.longitude} ${it.latitude}" })
    }
}
