/*
 * Turns MapKit values into the plain maps, lists and strings sent to Dart: enums by name, points as
 * latitude/longitude maps, a location with its position, heading and speed, a localized value
 * with its value and text, a time as its text, a subpolyline as its two ends, and a billboard's and
 * a road event's metadata with their ids and texts.
 */
package unnamed

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.LocalizedValue
import com.yandex.mapkit.Time
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Subpolyline
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.navigation.guidance_camera.CameraMode
import com.yandex.mapkit.navigation.transport.GuidanceMode
import com.yandex.mapkit.navigation.transport.RouteChangeReason
import com.yandex.mapkit.road_events.RoadEventMetadata
import com.yandex.mapkit.search.BillboardObjectMetadata

object MapkitValueConverter {
    fun pointToPosition(point: Point): Map<String, Any?> =
        mapOf("latitude" to point.latitude, "longitude" to point.longitude)

    fun enumToString(value: Any?): String? = (value as? Enum<*>)?.name ?: value?.toString()

    fun localizedValueToMap(value: LocalizedValue): Map<String, Any?> =
        mapOf("value" to value.value, "text" to value.text)

    fun timeToString(time: Time): String = time.text

    fun subpolylineToMap(subpolyline: Subpolyline): Map<String, Any?> = mapOf(
        "begin" to subpolyline.begin.polylinePositionToMap(),
        "end" to subpolyline.end.polylinePositionToMap()
    )

    fun eventWithPoint(type: String, point: Point): Map<String, Any?> =
        mapOf("type" to type, "point" to pointToPosition(point))

    fun billboardObjectMetadataToMap(metadata: BillboardObjectMetadata): Map<String, Any?> =
        mapOf("placeId" to metadata.placeId, "title" to metadata.title)

    fun roadEventMetadataToMap(metadata: RoadEventMetadata): Map<String, Any?> =
        mapOf("eventId" to metadata.eventId, "description" to metadata.description)

    fun geoObjectToMap(refId: String, geoObject: GeoObject): Map<String, Any?> =
        mapOf("refId" to refId, "name" to geoObject.name, "descriptionText" to geoObject.descriptionText)

    fun cameraModeToValue(mode: CameraMode): String = mode.name

    fun encodeLocation(location: Location): Map<String, Any?> = mapOf(
        "position" to pointToPosition(location.position),
        "heading" to location.heading,
        "speed" to location.speed
    )

    fun encodeRouteChangeReason(reason: RouteChangeReason): String = reason.name

    fun encodeGuidanceMode(mode: GuidanceMode): String = mode.name

    /** Enums by name, lists and maps item by item, codec values as they are, anything else as text. */
    fun serialize(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Number -> value
        is Enum<*> -> value.name
        is List<*> -> value.map(::serialize)
        is Map<*, *> -> value.entries.associate { it.key.toString() to serialize(it.value) }
        else -> value.toString()
    }
}
