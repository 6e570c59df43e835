/*
 * Ties one car to a CarPinGroup of placemarks and draws it through a list of PinDrawer objects,
 * tracking the car, its overall visibility and its bubble visibility. Methods that change state
 * lock on the instance, so binding, drawing, redrawing and visibility changes from different
 * threads run one at a time. bindCar stores the car and draws it, and drawIfVisible redraws the
 * stored car. Both return -1 when there is no car position, 0 when the pin is outside the region
 * or no drawer changed anything, and 1 when a drawer did. Instances are equal by visibilityId
 * alone.
 */
package com.yandex.mobile.drive.map.content.pin

import android.content.Context
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mobile.drive.map.cars.Car
import unnamed.CarFilterUtil
import unnamed.CarPinGroup
import unnamed.PinDrawer
import unnamed.QuadrilateralRegion
import java.lang.ref.WeakReference

class CarPin(
    pinCacheFactory: PinCacheFactory,
    private val visibilityId: String,
    listener: CarPinListener,
    private var visible: Boolean,
    private var bubbleVisible: Boolean
) : MapObjectTapListener {

    fun interface CarPinListener {
        fun onCarTap(pin: CarPin, car: Car): Boolean
    }

    @Volatile
    var car: Car? = null
        private set

    /**
     * Weak, so the pin does not keep its listener alive; taps are ignored once the listener is
     * collected.
     */
    private val listenerRef = WeakReference(listener)

    private val pinState = CarPinGroup(
        pinCacheFactory = pinCacheFactory,
        isBubbleVisibleInitially = bubbleVisible
    )

    private fun isInBounds(bounds: QuadrilateralRegion): Boolean {
        // True if either the group reports itself inside the region or the car's point lies in it.
        return pinState.isInBounds(bounds) || (bounds.contains(car?.point))
    }

    private fun runPinDrawers(
        context: Context,
        car: Car,
        point: Point,
        pinDrawers: List<PinDrawer<in CarPinGroup, in Car>>
    ): Int {
        var state = 0
        // Every drawer runs even after one has reported an update, because draw is called before
        // the flag is checked; for example, results false, true, false give 1.
        for (drawer in pinDrawers) {
            val updated = drawer.draw(
                context = context,
                car = car,
                point = point,
                target = pinState
            )
            // 1 once any drawer has reported an update
            if (updated || state != 0) {
                state = state or 1
            }
        }
        return state
    }

    /**
     * Callers hold the lock; the group's pins take the given visibility, not the stored visible
     * flag.
     */
    private fun resetCar(visible: Boolean) {
        car = null
        pinState.setPinsVisible(isVisible = visible)
    }

    fun reset(visible: Boolean = true) {
        synchronized(this) {
            resetCar(visible)
        }
    }

    fun drawIfVisible(
        context: Context,
        params: QuadrilateralRegion,
        pinDrawers: List<PinDrawer<in CarPinGroup, in Car>>
    ): Int {
        synchronized(this) {
            val car = this.car ?: return -1
            val point = car.point ?: return -1
            return if (isInBounds(params)) {
                runPinDrawers(
                    context = context,
                    car = car,
                    point = point,
                    pinDrawers = pinDrawers
                )
            } else {
                0
            }
        }
    }

    fun bindCar(
        context: Context,
        car: Car,
        params: QuadrilateralRegion?,
        pinDrawers: List<PinDrawer<in CarPinGroup, in Car>>
    ): Int {
        synchronized(this) {
            // The car is stored even when it has no point; in that case -1 is returned without
            // drawing.
            this.car = car
            val point = car.point ?: return -1
            // A null region skips the bounds check and always draws.
            return if (params == null || isInBounds(params)) {
                runPinDrawers(
                    context = context,
                    car = car,
                    point = point,
                    pinDrawers = pinDrawers
                )
            } else {
                0
            }
        }
    }

    fun redraw(pinDrawers: List<PinDrawer<in CarPinGroup, in Car>>) {
        synchronized(this) {
            val car = this.car
            val point = car?.point
            // A missing car or position resets the group to visible instead of updating it.
            if (car == null || point == null) {
                resetCar(true)
                return
            }

            // Only visibility is refreshed here, and the drawers receive the stored visible flag
            // and this pin rather than the car.
            for (drawer in pinDrawers) {
                drawer.updateVisibility(
                    carVisible = visible,
                    car = this,
                    target = pinState
                )
            }
        }
    }

    fun updateFromParams(params: QuadrilateralRegion) {
        synchronized(this) {
            // Reads car once under the lock; the bubble is hidden exactly when the car's number is
            // listed in carsWithoutBubbles.
            val car = this.car
            val cars = params.carsWithoutBubbles
            val hasCar = cars.any {
                it == car?.number
            }
            val showBubble = !hasCar
            // Visibility follows whether the car matches the active filters.
            val isVisible = CarFilterUtil.matches(car, params.activeFilters)

            bubbleVisible = showBubble
            setVisibility(isVisible, showBubble)
        }
    }

    fun setVisibility(
        visible: Boolean,
        bubbleVisible: Boolean? = null
    ) {
        synchronized(this) {
            this.visible = visible
            // A null bubbleVisible keeps the stored flag and is passed on to the group as null.
            if (bubbleVisible != null) {
                this.bubbleVisible = bubbleVisible
            }
            pinState.updateVisibility(
                visible ,
                bubbleVisible
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CarPin && visibilityId == other.visibilityId
    }

    override fun hashCode(): Int {
        return visibilityId.hashCode()
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // The car is read under the lock, so a tap sees a consistent value; with no car, the tap
        // is not consumed.
        val car = synchronized(this) {
            car
        } ?: return false

        return listenerRef.get()?.onCarTap(this, car) ?: false
    }
}
