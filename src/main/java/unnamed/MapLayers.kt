/*
 * Layers of the drive map: named layers on a map's objects, nested collections ordered by
 * z-index, visibility modifiers, removal helpers, animations and tap binding.
 */
package unnamed

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import com.yandex.mapkit.Animation
import com.yandex.mapkit.directions.carparks.CarparksLayer
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.MapWindow
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.cars.CarList
import com.yandex.mobile.drive.map.tools.CollectionVisibilityModifier
import com.yandex.mobile.drive.map.tools.PlacemarkVisibilityAnimator
import com.yandex.mobile.drive.map.view.MapView
import com.yandex.runtime.image.ImageProvider

/** A named layer: one collection on a map's objects, at its z-index. */
class MapLayer(val tag: String, val collection: MapObjectCollection)

/** Hands out the named layers of a map and takes them back. */
open class LayersManager {
    private val layers = HashMap<Map, MutableList<MapLayer>>()

    fun createLayer(map: Map, tag: String, index: Int): MapLayer {
        val collection = map.mapObjects.addCollection()
        collection.zIndex = index.toFloat()
        return MapLayer(tag, collection).also { layers.getOrPut(map) { ArrayList() }.add(it) }
    }

    fun releaseLayer(map: Map, layer: MapLayer) {
        layers[map]?.remove(layer)
        map.mapObjects.remove(layer.collection)
    }

    fun createCarparksLayer(mapWindow: MapWindow) = CarparksLayer(mapWindow)
}

/** The layers of a map shown in the app's own view. */
class SafeAreaProvider : LayersManager()

/** The layers of a map lent to another screen. */
object DefaultMapViewConfig : LayersManager()

/** Child collections ordered by z-index. */
object MapLayerFactory {
    fun create(parent: MapObjectCollection, zIndex: Int): MapObjectCollection =
        parent.addCollection().also { it.zIndex = zIndex.toFloat() }

    fun createNestedCollection(parent: MapObjectCollection, zIndex: Int) = create(parent, zIndex)

    fun createCollection(mapView: MapView, zIndex: Int) = create(mapView.mainLayer.collection, zIndex)

    fun createLayer(mapView: MapView, zIndex: Int) = create(mapView.mainLayer.collection, zIndex)

    fun createSecondaryCollection(mapView: MapView, zIndex: Int) = create(mapView.overlayLayer.collection, zIndex)
}

/**
 * Map objects by what they hold: a collection of the map, or a snapshot of cars and clusters.
 */
class MapObjects(
    val cars: List<Car>,
    val clusters: List<CarList.Cluster>,
) {
    var collection: MapObjectCollection = MapObjectCollection.detached()
        private set

    constructor(collection: MapObjectCollection) : this(emptyList(), emptyList()) {
        this.collection = collection
    }

    fun clear() {
        if (collection.isValid) collection.clear()
    }

    fun setVisible(visible: Boolean) {
        if (collection.isValid) collection.isVisible = visible
    }

    companion object {
        fun remove(mapObject: MapObject) = MapObjectsUtil.remove(mapObject)
    }
}

typealias CarMapObjects = MapObjects
typealias VisibleObjects = MapObjects

object MapObjectsUtil {
    fun remove(mapObject: MapObject) {
        if (mapObject.isValid) mapObject.parent?.remove(mapObject)
    }

    /** Shows a whole route line again. */
    fun show(polyline: com.yandex.mapkit.map.PolylineMapObject) {
        if (polyline.isValid) polyline.hide(emptyList())
    }

    fun removeAll(collection: MapObjectCollection) {
        if (collection.isValid) collection.clear()
    }
}

fun remove(collection: MapObjectCollection) = MapObjectsUtil.remove(collection)

object VisibilityModifiers {
    fun instant(): CollectionVisibilityModifier = PlacemarkVisibilityAnimator(false)
}

class DefaultVisibilityModifier : CollectionVisibilityModifier by PlacemarkVisibilityAnimator()

object MapAnimations {
    fun defaultAnimation() = animation
}

object AnimationDefaults {
    const val DEFAULT_ANIMATION_DURATION = 250L
    val DEFAULT_ANIMATION_INTERPOLATOR: TimeInterpolator = AccelerateDecelerateInterpolator()
}

fun interface TapListenerUpdater {
    fun bind(placemark: PlacemarkMapObject, listener: MapObjectTapListener)
}

/** Taps on the placemark go to the listener through its layer. */
class TapListenerUpdaterImpl(private val layer: TappableMapLayer) : TapListenerUpdater {
    override fun bind(placemark: PlacemarkMapObject, listener: MapObjectTapListener) =
        layer.registerTapListener(placemark, listener)
}

class ImageApplier(private val image: ImageProvider) {
    fun applyTo(placemark: PlacemarkMapObject) {
        if (placemark.isValid) placemark.setIcon(image)
    }
}
