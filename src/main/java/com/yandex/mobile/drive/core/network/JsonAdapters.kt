/*
 * Turns loosely formatted coordinate data from JSON tokens and plain strings into map geometry.
 * The JsonReader extensions always consume the whole current value and return null for shapes they
 * do not handle, so the point adapters can call them from a peek() switch without leaving the
 * reader mid-value. The string parsers read whitespace-separated numbers as coordinate pairs,
 * closing polygon rings and requiring minimum point counts.
 */
package com.yandex.mobile.drive.core.network

import com.squareup.moshi.JsonReader
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.geometry.Polyline
import unnamed.ErrorReporter
import unnamed.GeoPoint

/**
 * Calls the parser only for a non-empty object, then skips whatever it left unread so endObject()
 * finds the closing brace; an empty object yields null without calling the parser.
 */
private fun <T> JsonReader.readObject(parser: JsonReader.() -> T): T? {
    beginObject()
    val value = if (hasNext()) parser.invoke(this) else null
    while (hasNext()) {
        skipValue()
    }
    endObject()

    return value
}

internal fun <T> JsonReader.readList(initialCapacity: Int): List<T> {
    val list = ArrayList<T>(initialCapacity)
    beginArray()
    while (hasNext()) {
        // Moshi's readJsonValue returns JSON numbers as Double, which matches the Double lists
        // requested by callers here.
        @Suppress("UNCHECKED_CAST")
        val value = readJsonValue() as T
        list.add(value)
    }
    endArray()
    return list
}

/**
 * Only a string token is returned; numbers, booleans, nulls and nested values are consumed and
 * give null.
 */
internal fun JsonReader.readNullableString(): String? = if (peek() == JsonReader.Token.STRING) {
    nextString()
} else {
    skipValue()
    null
}

internal fun <T> JsonReader.readTransformedObject(transform: (latitude: Double, longitude: Double) -> T): T? =
    readObject {
        var lat: Double? = null
        var lon: Double? = null

        // Stops once both coordinates are known and leaves later keys to readObject, so
        // {"lon":37.6,"lat":55.7,"x":1} calls transform(55.7, 37.6) and skips x.
        while (lat == null || lon == null) {
            if (!hasNext()) {
                // An object that ends before both coordinates appear yields null.
                return@readObject null
            }

            when (nextName()) {
                "lat", "latitude" -> lat = nextDouble()
                "lon", "longitude" -> lon = nextDouble()
                else -> skipValue()
            }
        }

        transform(lat, lon)
    }

internal fun List<Double>.toPoint(): Point? =
    if (size != 2) {
        null
    } else {
        // The list is read as [longitude, latitude], so [37.6, 55.7] becomes a Point at latitude
        // 55.7, longitude 37.6.
        Point(this[1], this[0])
    }

internal fun String.parsePoint(
    delimiter: String = " ",
    reverseOrder: Boolean = true
): GeoPoint? {
    val params = split(delimiter)
    val lat = params.getOrNull(0)?.replace(',', '.')?.toDoubleOrNull()
    val lon = params.getOrNull(1)?.replace(',', '.')?.toDoubleOrNull()
    return if (lat == null || lon == null) {
        null
    } else {
        // By default the first number is the longitude, so "37,6 55,7" gives latitude 55.7,
        // longitude 37.6 once the commas become dots.
        if (reverseOrder) {
            GeoPoint(latitude = lon, longitude = lat)
        } else {
            GeoPoint(latitude = lat, longitude = lon)
        }
    }
}

internal fun parsePolygon(str: String): Polygon? {
    val points = mutableListOf<Point>()
    str.splitToSequence(" ")
        .chunked(2)
        .forEach { strPair ->
            val latitude = strPair.getOrNull(0)?.toDoubleOrNull()
            val longitude = strPair.getOrNull(1)?.toDoubleOrNull()
            if (latitude != null && longitude != null) {
                // The first number of each pair goes to Point's longitude argument; a pair with an
                // unparsable number, or a lone trailing number, is dropped.
                points.add(Point(longitude, latitude))
            }
        }
    if (points.size > 2) {
        val firstPoint = points.first()
        val lastPoint = points.last()
        // Closes the ring by repeating the first point, so three distinct points become four.
        if (firstPoint.latitude != lastPoint.latitude ||
            firstPoint.longitude != lastPoint.longitude
        ) {
            points.add(firstPoint)
        }

        // An input that is already closed with three points, such as A B A, stays at three points
        // and is rejected.
        if (points.size < 4) {
            points.clear()
        }
    } else {
        points.clear()
    }
    val outerRing = if (points.isNotEmpty()) {
        LinearRing(points)
    } else {
        null
    }

    return if (outerRing != null) {
        Polygon(outerRing, listOf())
    } else {
        null
    }
}

internal fun parsePolyline(str: String): Polyline? {
    return try {
        val points = mutableListOf<Point>()
        var latitude: Double? = null
        var longitude: Double? = null
        str.trim()
            .split(" ")
            .forEachIndexed { index, value ->
                val point = value.toDoubleOrNull()
                if (point != null) {
                    // Even token positions hold longitudes and odd positions hold latitudes; a
                    // pair is emitted and reset at each odd position, so one bad number drops only
                    // its own pair.
                    if (index % 2 == 0) {
                        longitude = point
                    } else {
                        latitude = point
                    }
                }
                if (index % 2 == 1) {
                    val finalLat = latitude
                    val finalLon = longitude
                    if (finalLat != null && finalLon != null) {
                        points.add(Point(finalLat, finalLon))
                    }
                    latitude = null
                    longitude = null
                }
            }
        // Fewer than two points cannot form a line, so null is returned.
        if (points.size >= 2) {
            Polyline(points)
        } else {
            null
        }
    } catch (e: Exception) {
        // Exceptions thrown while parsing are reported, and the caller gets null.
        ErrorReporter.report(AssertionError("failed to parse polyline", null))
        null
    }
}
