/*
 * Holds the properties of one map feature as immutable values that are set only through the
 * constructor. Only id is required, and every other field may be null. Geometry comes as mapkit
 * Points, either a single point, a point list, or an outer ring with inner rings. The scale
 * function and tappable area are PointF lists.
 */
package unnamed

import android.graphics.PointF

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.TextStyle

/**
 * This is a plain class, not a data class, so instances compare by identity and get no generated
 * copy or equals.
 */
class MapFeature(
    val featureId: String,
    val parentId: String?,
    val type: String?,
    val visible: Boolean?,
    val visibilityAnimated: Boolean?,
    val zIndex: Int?,
    val point: Point?,
    val points: List<Point>?,
    val outerRing: List<Point>?,
    val innerRings: List<List<Point>>?,
    val scaleFunction: List<PointF>?,
    val tappableArea: List<PointF>?,
    val direction: Double?,
    val iconId: String?,
    val iconAnchorX: Double?,
    val iconAnchorY: Double?,
    val iconRotationEnabled: Boolean?,
    val iconFlat: Boolean?,
    val iconZIndex: Int?,
    val iconScale: Double?,
    val iconUrl: String?,
    val fillColor: Int?,
    val strokeColor: Int?,
    val strokeWidth: Double?,
    val text: String?,
    val fontSize: Double?,
    val color: Int?,
    val outlineColor: Int?,
    val placement: TextStyle.Placement?,
    val offset: Double?,
    val offsetFromIcon: Boolean?,
    val ids: List<String>?,
)
