/*
 * Shows one selected car on the map: a CarPin inside a lazily created CarsLayer, plus an optional
 * precision circle in a separate MapObjects layer. showCar builds or reuses the pin and the
 * circle. setVisible and updateZoom keep both layers in step with visibility and zoom, detach
 * hides the pin, and clear empties everything. The suppressed flag, set by detach and cleared by
 * showCar, keeps the pin hidden in the meantime.
 */
package unnamed

import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.content.pin.CarPin
import com.yandex.mobile.drive.map.content.pin.CarsLayer
import com.yandex.mobile.drive.map.content.pin.PinCacheFactory
import com.yandex.mobile.drive.map.view.MapView

class CarsPinController(private val mapView: MapView) {

    private val pinCacheFactory: PinCacheFactory = PinCacheFactory(
        mapView.context
    )

    /**
     * Both layers stay null until showCar needs them, so clear, setVisible and updateZoom do
     * nothing to a layer that was never created.
     */
    private var carsLayer: CarsLayer? = null
    private var mapObjects: MapObjects? = null
    private var precisionCircle: CircleMapObject? = null
    private var carPin: CarPin? = null
    private var visible: Boolean = true
    private var suppressed: Boolean = false

    private fun getCarsLayer(): CarsLayer {
        var layer: CarsLayer? = carsLayer
        if (layer == null) {
            layer = CarsLayer(mapView)
            carsLayer = layer
        }
        return layer
    }

    private fun getMapObjects(): MapObjects {
        var objects: MapObjects? = mapObjects
        if (objects == null) {
            objects = MapObjects(
                MapLayerFactory.createLayer(
                    mapView,
                    -5
                )
            )
            mapObjects = objects
        }
        return objects
    }

    /**
     * Removes the circle from the collection when both still exist, and always forgets the
     * reference, so a second call does nothing.
     */
    private fun removePrecisionCircle() {
        val circle: CircleMapObject? = precisionCircle
        if (circle != null) {
            val objects: MapObjects? = mapObjects
            if (objects != null) {
                val collection = objects.collection
                if (collection != null) {
                    collection.remove(circle)
                }
            }
        }
        precisionCircle = null
    }

    /**
     * Resets the pin, clears both layers and the circle collection, then drops the pin so the next
     * showCar always creates a new one.
     */
    fun clear() {
        val carPin: CarPin? = this.carPin
        if (carPin != null) {
            carPin.reset(false)
        }
        if (carsLayer != null) {
            val carsLayer = this.carsLayer
            if (carsLayer != null) {
                carsLayer.clear()
            }
        }
        if (mapObjects != null) {
            val mapObjects = this.mapObjects
            if (mapObjects != null) {
                mapObjects.clear()
            }
            val objects: MapObjects? = mapObjects
            if (objects != null) {
                val collection = objects.collection
                if (collection != null) {
                    MapObjectsUtil.removeAll(collection)
                }
            }
        }
        this.carPin = null
    }

    /**
     * The pin object is kept but hidden. Only a later showCar shows it again, because setVisible
     * and updateZoom skip the pin while suppressed is set.
     */
    fun detach() {
        suppressed = true
        removePrecisionCircle()
        val pin: CarPin? = this.carPin
        if (pin != null) {
            pin.setVisibility(false)
        }
    }

    fun setVisible(isVisible: Boolean) {
        if (visible == isVisible) return
        visible = isVisible
        val objects: MapObjects? = mapObjects
        if (objects != null) {
            objects.setVisible(isVisible)
        }
        if (carsLayer != null) {
            val carsLayer = this.carsLayer
            if (carsLayer != null) {
                carsLayer.updateVisibility(
                    isVisible,
                    mapView.carsHighlighted,
                    mapView.cameraZoom
                )
            }
        }
        if (suppressed) return
        val pin: CarPin? = carPin
        if (pin != null) {
            pin.setVisibility(isVisible)
        }
    }

    fun updateZoom(zoom: Float) {
        if (carsLayer != null) {
            val carsLayer = this.carsLayer
            if (carsLayer != null) {
                carsLayer.updateVisibility(visible, mapView.carsHighlighted, zoom)
            }
        }
        if (suppressed) return
        val pin: CarPin? = carPin
        if (pin != null) {
            pin.setVisibility(visible)
        }
    }

    fun showCar(car: Car, withAccuracy: Boolean) {
        // A car without a number is ignored, because the number is what links a pin to its car.
        val carNumber: String = car.number ?: return
        val precision: Double? = car.location?.precision
        val point: Point? = car.point
        // The circle is drawn only when accuracy is requested and the car has both a precision and
        // a point. Any old circle is removed first, so at most one exists at a time.
        if (withAccuracy && precision != null && point != null) {
            if (precisionCircle != null) {
                removePrecisionCircle()
            }
            val objects = getMapObjects()
            val circle = Circle(point, precision.toFloat())
            val circleObject = objects.collection
                .addCircle(circle)
            circleObject.setStrokeColor(-10264326)
            circleObject.setStrokeWidth(2.0f)
            circleObject.setFillColor(442720506)
            precisionCircle = circleObject
        } else {
            removePrecisionCircle()
        }
        val carsLayer = getCarsLayer()
        carsLayer.lowZoomLayer.setActive(true)
        carsLayer.highZoomLayer.setActive(true)
        carsLayer.aboveLowZoomLayer.setActive(true)
        carsLayer.midZoomLayer.setActive(true)
        val insertData = carsLayer.createCarInsertData()
        insertData.beginUpdate()
        // Reuse the current pin only while it shows the same car.
        var pin: CarPin? = carPin
        if (pin != null && pin.car?.number != carNumber) {
            pin = null
        }
        if (pin == null) {
            pin = CarPin(pinCacheFactory, carNumber, mapView, visible, true)
        }
        // An old pin that showed a different car is reset; when there is no old pin, the safe
        // calls skip this step. Example: with a pin for car A, showCar(B) creates a new pin and
        // resets A's pin, while calling showCar(A) twice reuses A's pin with no reset.
        val number: String? = carPin?.car?.number
        if (number != carNumber) {
            carPin?.reset(false)
        }
        // The pin is added to the batch only when bindCar returns zero or more. The commit runs
        // either way.
        if (pin.bindCar(mapView.context, car, null, insertData.snapshot()) >= 0) {
            insertData.add(pin)
        }
        insertData.commit()
        pin.setVisibility(visible)
        // The new pin becomes the current one before layer visibility is re-applied at the current
        // camera zoom, so the reset old pin stays hidden; then suppressed is cleared.
        carPin = pin
        updateZoom(mapView.cameraZoom)
        suppressed = false
    }
}
