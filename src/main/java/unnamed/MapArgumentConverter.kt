/*
 * Reads MapKit geometry from Dart arguments: a polyline as {points: [{lat, lon}]} and a polyline
 * position as {segmentIndex, segmentPosition}, the shapes the plugin's mappers send to Dart.
 */
package unnamed

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.PolylinePosition

object MapArgumentConverter {
    fun toPoint(map: Map<*, *>): Point =
        Point((map["lat"] as Number).toDouble(), (map["lon"] as Number).toDouble())

    fun toPolyline(map: Map<String, Any>): Polyline =
        Polyline((map["points"] as List<*>).map { toPoint(it as Map<*, *>) })

    fun toPolylinePosition(map: Map<String, Any>): PolylinePosition = PolylinePosition(
        (map["segmentIndex"] as Number).toInt(),
        (map["segmentPosition"] as Number).toDouble()
    )
}
