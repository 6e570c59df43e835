/*
 * The pin engine of the drive map. A pin layer keeps one placemark of a car or station in one
 * map layer; its cache turns the object into the keys (point, icon, direction, z-index) that
 * changed since the last draw, so a placemark is created or updated only when one did. Pin
 * drawers pick a pin layer of a pin and draw it into their map layer; a pin collection batches
 * the pins of one update and refreshes them on commit.
 */
package unnamed

import android.content.Context
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.content.pin.PinCache
import com.yandex.runtime.image.ImageProvider

/** Something that changes one property of a placemark. */
fun interface CacheKey<T> {
    fun apply(placemark: PlacemarkMapObject)
}

fun interface CachedPlacemark<Prop> {
    fun apply(placemark: PlacemarkMapObject)
}

class PointKey(private val point: Point) : CacheKey<Point> {
    override fun apply(placemark: PlacemarkMapObject) {
        placemark.geometry = point
    }
}

class IconProperty(private val image: ImageProvider, private val style: IconStyle) : CacheKey<ImageProvider> {
    override fun apply(placemark: PlacemarkMapObject) = placemark.setIcon(image, style)
}

class DefaultIconProperty(private val image: ImageProvider) : CacheKey<ImageProvider> {
    override fun apply(placemark: PlacemarkMapObject) = placemark.setIcon(image)
}

/** A direction in degrees, of any number type. */
class DirectionProperty<T : Any>(private val direction: T) : CachedPlacemark<T> {
    override fun apply(placemark: PlacemarkMapObject) {
        placemark.direction = (direction as Number).toFloat()
    }
}

/** A z-index, of any number type. */
class ZIndexProperty<T : Any>(private val zIndex: T) : CachedPlacemark<T> {
    override fun apply(placemark: PlacemarkMapObject) {
        placemark.zIndex = (zIndex as Number).toFloat()
    }
}

/** The key of a point: equal points give equal keys. */
fun Point.assemble(): Any = latitude to longitude

/** Remembers the last value's key; create gives a cache key only when the key changed. */
class KeyedCache<T>(private val mapFunc: (T) -> Any, private val cacheFunc: (T) -> CacheKey<out T>) {
    private var key: Any? = null
    private var value: T? = null

    fun create(newValue: T): CacheKey<out T>? {
        val newKey = mapFunc(newValue)
        value = newValue
        if (newKey == key) return null
        key = newKey
        return cacheFunc(newValue)
    }

    fun current(): T? = value

    fun clear() {
        key = null
    }

    fun dispose() {
        key = null
        value = null
    }
}

interface PlacemarkCache<Prop> {
    fun getPlacemark(prop: Prop): CachedPlacemark<Prop>

    fun reset()

    fun clear()
}

class CacheExecutor<Prop>(
    private val map: (Prop) -> Any,
    private val create: (Prop) -> CachedPlacemark<Prop>,
) : PlacemarkCache<Prop> {
    private var key: Any? = null

    override fun getPlacemark(prop: Prop): CachedPlacemark<Prop> {
        key = map(prop)
        return create(prop)
    }

    override fun reset() {
        key = null
    }

    override fun clear() {
        key = null
    }
}

fun interface ListenerUpdater {
    fun update(placemark: PlacemarkMapObject)
}

/** Adds a new placemark for a pin to a layer. */
fun interface PinAdder {
    fun add(layer: TappableMapLayer, point: Point, animate: Boolean): PlacemarkMapObject?
}

class IconLayer(private val image: ImageProvider, private val style: IconStyle) : PinAdder {
    override fun add(layer: TappableMapLayer, point: Point, animate: Boolean) =
        layer.addPlacemark(point, image, style, animate)
}

typealias PinEntry<Obj> = PinChange

/** What changed of one pin: its point, the keys and properties to apply, how to add it. */
class PinChange(
    val point: Point,
    val addToMap: PinAdder,
    val keys: List<CacheKey<*>>,
    val updateListener: ListenerUpdater,
    val propertyKeys: List<CachedPlacemark<*>>,
) {
    fun applyTo(placemark: PlacemarkMapObject) {
        placemark.geometry = point
        keys.forEach { it.apply(placemark) }
        propertyKeys.forEach { it.apply(placemark) }
        updateListener.update(placemark)
    }
}

/** One pin of one object in one layer: its cache and its placemark, shown while enabled and visible. */
open class PinLayer<Obj : Any>(private val cache: PinCache<Obj>, private var visible: Boolean = true) {
    private var enabled = true
    private var placemark: PlacemarkMapObject? = null

    fun cache() = cache

    fun placemark() = placemark?.takeIf { it.isValid }

    fun isShown() = enabled && visible

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        applyVisibility()
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        applyVisibility()
    }

    fun matches(bounds: QuadrilateralRegion) = cache.isInBounds(bounds)

    fun applyVisibility() {
        placemark()?.isVisible = isShown()
    }

    fun show(layer: TappableMapLayer, entry: PinChange, animate: Boolean) {
        val existing = placemark()
        val target = existing ?: entry.addToMap.add(layer, entry.point, animate)?.also { placemark = it } ?: return
        entry.applyTo(target)
        target.isVisible = isShown()
    }

    fun reset(visible: Boolean) {
        placemark()?.let(MapObjectsUtil::remove)
        placemark = null
        cache.clear()
        setEnabled(visible)
    }
}

open class PinSet<Obj : Any>(cache: PinCache<Obj>) : PinLayer<Obj>(cache)

class PinState<Obj : Any>(cache: PinCache<Obj>) : PinSet<Obj>(cache) {
    fun value() = this
}

/** How a pin layer's placemark goes into a map layer. */
fun interface PlacemarkDrawer {
    fun draw(layer: TappableMapLayer, pin: PinLayer<*>, entry: PinChange)
}

/** Placemarks appear with the layer's animation. */
class LayerPinDrawer(private val layer: TappableMapLayer) : PlacemarkDrawer {
    override fun draw(layer: TappableMapLayer, pin: PinLayer<*>, entry: PinChange) =
        pin.show(this.layer, entry, true)
}

/** Placemarks appear at once. */
class StaticPinDrawer : PlacemarkDrawer {
    override fun draw(layer: TappableMapLayer, pin: PinLayer<*>, entry: PinChange) = pin.show(layer, entry, false)
}

/** Draws the pin layer that select picks of a target into a map layer; taps go to the object's pin. */
class PinDrawer<Target, Obj : Any>(
    val layer: TappableMapLayer,
    private val drawer: PlacemarkDrawer,
    private val select: (Target) -> PinLayer<Obj>,
    private val listenerOf: (Obj) -> MapObjectTapListener? = { null },
) {
    fun withListeners(listenerOf: (Obj) -> MapObjectTapListener?) = PinDrawer(layer, drawer, select, listenerOf)

    /** True when the pin's placemark was created or changed. */
    fun draw(context: Context, car: Obj, point: Point, target: Target): Boolean {
        if (!layer.isLayerValid()) return false
        val pin = select(target)
        val entry = pin.cache().add(context, car, point) { placemark ->
            listenerOf(car)?.let { layer.registerTapListener(placemark, it) }
        } ?: return false
        drawer.draw(layer, pin, entry)
        return true
    }

    fun updateVisibility(carVisible: Boolean, car: Any, target: Target) {
        select(target).setEnabled(carVisible)
    }

    fun update(drawRequired: Boolean, key: Any, state: Target) {
        if (drawRequired) select(state).applyVisibility()
    }
}

/** The pins of one update: added between beginUpdate and commit, then refreshed with the drawers. */
class PinCollection<Target, Obj : Any, Pin>(
    private val pinDrawers: List<PinDrawer<Target, Obj>>,
    private val createPinSet: (Pin, List<PinDrawer<Target, Obj>>) -> Unit,
) {
    private val pins = ArrayList<Pin>()

    fun beginUpdate() = pins.clear()

    fun snapshot(): List<PinDrawer<Target, Obj>> = pinDrawers

    fun add(pin: Pin) {
        pins.add(pin)
    }

    fun commit() {
        pins.forEach { createPinSet(it, pinDrawers) }
        pins.clear()
    }
}

/** A car matches when no filter group is active or every id of some group is among its filters. */
object CarFilterUtil {
    fun matches(car: Car?, filters: List<FilterGroup>): Boolean {
        if (filters.isEmpty()) return true
        val attributes = car?.filterableAttributes?.toSet() ?: return false
        return filters.any { group -> group.ids.all { it.toString() in attributes } }
    }
}
