/*
 * Shows and hides a red, borderless polygon over the world ring on the map view's outdated layer;
 * a shown flag makes repeated show or hide calls do nothing, and an invalid layer is reported and
 * skipped.
 */
package unnamed

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mobile.drive.map.tools.PolygonModifier
import com.yandex.mobile.drive.map.view.MapView

class PolygonOverlay(mapView: MapView) {

    private val mapView = mapView

    private var shown = false
    /**
     * Outer ring comes from PolygonModifier.worldLinearRing with no inner rings; it is built once
     * and reused by every show.
     */
    private val polygon = Polygon(
        PolygonModifier.worldLinearRing,
        emptyList()
    )
    private val fillColor = mapView.context.getColor(R.color.red)

    fun show() {
        if (shown) {
            return
        }
        if (!mapView.outdatedLayer.isValid()) {
            ErrorReporter.report(AssertionError("map_layer_invalid", null))
            return
        }
        // Set only after the validity check, so a failed check leaves the state unchanged and a
        // later call can try again.
        shown = true

        val mapObjects = mapView.outdatedLayer;
        val collection: MapObjectCollection = mapObjects

        // Empties the layer first so this polygon is the only object on it.
        collection.clear()

        val polygonObj = collection.addPolygon(polygon)
        polygonObj.strokeWidth = 0f
        polygonObj.fillColor = fillColor
        polygonObj.addTapListener { mapObject: MapObject, point: Point ->
            onPolygonTap(mapObject, point)
        }
    }

    fun hide() {
        if (!shown) {
            return
        }
        if (!mapView.outdatedLayer.isValid()) {
            ErrorReporter.report(AssertionError("map_layer_invalid", null))
            return
        }
        mapView.outdatedLayer.clear()
        shown = false
    }

    // Consumes every tap on the polygon.
    private fun onPolygonTap(mapObject: MapObject, point: Point): Boolean {
        return true
    }
}
