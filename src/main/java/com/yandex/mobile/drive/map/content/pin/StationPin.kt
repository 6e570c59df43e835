/*
 * Keeps one fuel station's map pin. bind stores the station and, when its location is in the
 * visible region, runs each drawer against a PinState built from the factory's station cache; draw
 * repeats this for the stored station, and reset clears both. Equality and hash depend only on
 * stationId. Taps go to a weakly held listener, and only while a station is bound.
 */
package com.yandex.mobile.drive.map.content.pin

import android.content.Context
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mobile.drive.map.content.fueling.Station
import java.lang.ref.WeakReference
import unnamed.PinDrawer
import unnamed.PinState
import unnamed.QuadrilateralRegion

class StationPin(
    factory: PinCacheFactory,
    private val stationId: String,
    listener: PinTapListener,
) : MapObjectTapListener {

    @Volatile
    private var station: Station? = null
    /**
     * Held weakly so the pin does not keep the listener alive; once it is collected, taps return
     * false.
     */
    private val listener = WeakReference(listener)
    private val stationState = PinState(factory.createStationCache())

    private fun isInBounds(bounds: QuadrilateralRegion, point: Point): Boolean {
        // The pin counts as visible if the cached state matches the region or the point lies
        // inside it.
        return stationState.value().matches(bounds) || bounds.contains(point)
    }

    private fun runPinDrawers(
        context: Context,
        value: Station,
        point: Point,
        pinDrawers: List<PinDrawer<in PinState<Station>, in Station>>
    ): Int {
        // Every drawer runs, because forEach does not stop early; the result is 1 if any drawer
        // returned true, otherwise 0.
        var transformed = false
        pinDrawers.forEach { pinDrawer ->
            if (pinDrawer.draw(context, value, point, stationState)) {
                transformed = true
            }
        }
        return if (transformed) 1 else 0
    }

    fun draw(
        context: Context,
        params: QuadrilateralRegion,
        pinDrawers: List<PinDrawer<in PinState<Station>, in Station>>
    ): Int {
        // Returns -1 when there is no station or no location, 0 when the point is out of bounds,
        // and otherwise the drawer result.
        val value = station ?: return -1
        val point = value.location
            ?: return -1
        return if (isInBounds(params, point)) {
            runPinDrawers(context, value, point, pinDrawers)
        } else {
            0
        }
    }

    fun reset(isVisible: Boolean = true) {
        station = null
        stationState.reset(isVisible)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is StationPin && stationId == other.stationId)
    }

    fun bind(
        context: Context,
        value: Station,
        params: QuadrilateralRegion,
        pinDrawers: List<PinDrawer<in PinState<Station>, in Station>>
    ): Int {
        // The station is stored before the location check, so a station without a location still
        // receives taps, and later draw calls return -1.
        station = value
        val point = value.location
            ?: return -1
        return if (isInBounds(params, point)) {
            runPinDrawers(context, value, point, pinDrawers)
        } else {
            0
        }
    }

    fun refresh(
        pinDrawers: List<PinDrawer<in PinState<Station>, in Station>>
    ) {
        if (station == null) {
            // With nothing bound, refresh falls back to reset with visibility defaulting to true.
            reset()
        } else {
            pinDrawers.forEach { pinDrawer ->
                pinDrawer.update(drawRequired = true, key = this, state = stationState)
            }
        }
    }

    override fun hashCode(): Int {
        return stationId.hashCode()
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // The tap counts as handled only if the listener is still alive and returns true.
        val value = station ?: return false
        return listener.get()?.onPinTap(this, value) ?: false
    }

    fun interface PinTapListener {

        fun onPinTap(pin: StationPin, station: Station): Boolean
    }
}
