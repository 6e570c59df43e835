/*
 * Shows or hides every placemark in a map object collection by walking it as a visitor. setVisible
 * stores the target visibility and callback in fields and then traverses the layer. Each placemark
 * visit reads those fields, so they must be set before the traversal starts. Nested and
 * clusterized collections are entered, while polylines, polygons and circles are left unchanged.
 */
package com.yandex.mobile.drive.map.tools

import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectVisitor
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.mapkit.map.PolylineMapObject

class PlacemarkVisibilityAnimator(
    private val animate: Boolean = true
) : MapObjectVisitor, CollectionVisibilityModifier {

    /**
     * Target state for the current traversal, overwritten by every setVisible call.
     */
    private var visible = true
    private var childCallback: () -> Unit = {}

    override fun onClusterizedCollectionVisitStart(collection: ClusterizedPlacemarkCollection) = true

    override fun onClusterizedCollectionVisitEnd(collection: ClusterizedPlacemarkCollection) {
    }

    override fun onPlacemarkVisited(placemark: PlacemarkMapObject) {
        applyVisibility(placemark, visible)
    }

    override fun onCollectionVisitStart(collection: MapObjectCollection) = true

    override fun onCollectionVisitEnd(collection: MapObjectCollection) {
    }

    override fun onPolylineVisited(polyline: PolylineMapObject) {
    }

    override fun onPolygonVisited(polygon: PolygonMapObject) {
    }

    override fun onCircleVisited(circle: CircleMapObject) {
    }

    private fun applyVisibility(mapObject: MapObject, visible: Boolean) {
        // Objects already removed from the map are skipped rather than changed.
        if (!mapObject.isValid) {
            return
        }

        if (animate) {
            val animation = Animation(
                Animation.Type.SMOOTH,
                VISIBILITY_ANIMATION_SECONDS
            )

            // The same callback is passed to each placemark, not once for the whole layer.
            mapObject.setVisible(visible, animation, childCallback)
        } else {
            // Without animation the callback is never passed on to the placemarks.
            mapObject.setVisible(visible)
        }
    }

    override fun setVisible(
        layer: MapObjectCollection,
        visible: Boolean,
        childCallback: () -> Unit
    ) {
        this.visible = visible
        this.childCallback = childCallback
        layer.traverse(this)
    }

    private companion object {
        private const val VISIBILITY_ANIMATION_SECONDS = 0.25f
    }
}
