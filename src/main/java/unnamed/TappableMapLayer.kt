/*
 * Wraps a map object collection as a layer that can be shown or hidden, with animation, and routes
 * taps to per-object listeners. It registers itself as the collection's only tap listener at
 * creation. Taps are then dispatched through a weak map from map object to listener. The visible
 * field records the state requested last, and new placemarks follow it.
 */
package unnamed

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mobile.drive.map.tools.CollectionVisibilityModifier
import com.yandex.mobile.drive.map.tools.PlacemarkVisibilityAnimator
import com.yandex.runtime.image.ImageProvider
import java.util.WeakHashMap

class TappableMapLayer(
    private val layer: MapObjectCollection,
    private val animator: CollectionVisibilityModifier = PlacemarkVisibilityAnimator()
) : MapObjectTapListener {

    /**
     * Weak keys let an entry drop once its map object is no longer strongly held elsewhere, so
     * removed placemarks need no explicit unregistering.
     */
    private val tapListeners: MutableMap<MapObject, MapObjectTapListener> = WeakHashMap()

    /**
     * The requested visibility, kept even when the layer could not be updated; placemarks added
     * later use it.
     */
    private var visible = true

    init {
        layer.addTapListener(this)
    }

    fun addPlacemark(
        point: Point,
        icon: ImageProvider,
        iconStyle: IconStyle? = null,
        animate: Boolean = true
    ): PlacemarkMapObject? {
        // An invalid layer is reported and yields null, so callers must handle a missing
        // placemark.
        if (!layer.isValid) {
            ErrorReporter.report(AssertionError("map_layer_invalid", null))
            return null
        }
        val placemark = if (iconStyle != null) {
            layer.addPlacemark(point, icon, iconStyle)
        } else {
            layer.addPlacemark(point, icon)
        }
        // Animated placemarks start hidden and fade in over 0.25 only while the layer is visible;
        // if the layer is hidden, they stay hidden and show with the layer later.
        if (animate) {
            placemark.isVisible = false
            if (visible) {
                val animation = Animation(Animation.Type.SMOOTH, DURATION_PLACEMARK_APPEARANCE)
                placemark.setVisible(true, animation) {}
            }
        } else {
            // Without animation a new placemark is visible by default, so it is hidden only to
            // match a hidden layer.
            if (!visible) {
                placemark.isVisible = false
            }
        }
        return placemark
    }

    fun registerTapListener(mapObject: MapObject, tapListener: MapObjectTapListener) {
        tapListeners[mapObject] = tapListener
    }

    fun getLayer() = layer

    fun setActive(active: Boolean) = updateVisibility(active, false)

    fun isVisible() = visible

    fun isLayerValid() = layer.isValid

    fun setVisible(value: Boolean) {
        updateVisibility(value)
    }

    fun updateVisibility(visible: Boolean, animated: Boolean = true) {
        // The field is set before the validity check, so the requested state survives an invalid
        // layer.
        this.visible = visible
        applyVisibility(visible, animated)
    }

    private fun applyVisibility(visible: Boolean, animated: Boolean) {
        if (!layer.isValid) {
            ErrorReporter.report(AssertionError("map_layer_invalid", null))
            return
        }
        // Skips the work when the collection already has the wanted visibility, so repeated calls
        // trigger no repeated animations.
        if (layer.isVisible == visible) {
            return
        }
        layer.isVisible = visible
        if (animated) {
            animator.setVisible(layer, visible)
        } else {
            VisibilityModifiers.instant().setVisible(layer, visible)
        }
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        val tapListener = tapListeners[mapObject]
        // Objects with no registered listener report the tap as unhandled.
        return tapListener?.onMapObjectTap(mapObject, point) ?: false
    }

    companion object {
        private const val DURATION_PLACEMARK_APPEARANCE = 0.25f
    }
}
