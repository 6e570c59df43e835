/*
 * Does the pins manager's work on the main thread: binds car, cluster and station pins to the
 * objects of each snapshot, draws the pins of a region, refreshes filters and bubbles, and finds
 * the cars of a region. Messages from the worker are handed to the main handler.
 */
package com.yandex.mobile.drive.map.content.pin

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.content.fueling.Station
import com.yandex.mobile.drive.map.view.MapView
import unnamed.LayerPinDrawer
import unnamed.PinCollection
import unnamed.PinDrawer
import unnamed.PinSet
import unnamed.QuadrilateralRegion
import unnamed.TappableMapLayer

/**
 * Pins are kept across snapshots in three maps, keyed by car number, cluster id and station id.
 * handle() reposts work from other threads, so these maps are only touched on the main thread.
 */
internal class PinMessageHandler(
    private val context: Context,
    private val pinCacheFactory: PinCacheFactory,
    private val mapView: MapView,
    private val carsMapLayer: CarsLayer,
    private val stationsMapLayer: TappableMapLayer,
    private val mainHandler: Handler,
) {
    /**
     * Insertion order is kept, so drawing and searching visit pins in the order they were first
     * created.
     */
    private val carPins = LinkedHashMap<String, CarPin>()
    private val clusterPins = LinkedHashMap<Int, ClusterPin>()
    private val stationPins = LinkedHashMap<String, StationPin>()
    /**
     * Set by release(). After that, process() drops every message, including ones that were
     * already posted to the main handler.
     */
    private var released = false

    /**
     * It returns true right away for a message it reposts, even if process() later ignores that
     * message.
     */
    fun handle(message: Message): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // what and obj are copied before posting because Android may recycle the Message once
            // dispatch returns.
            val what = message.what
            val obj = message.obj
            mainHandler.post { process(what, obj) }
            return true
        }
        return process(message.what, message.obj)
    }

    /**
     * Only the six codes below are handled; any other code returns false. A wrong obj type for a
     * known code throws ClassCastException.
     */
    private fun process(what: Int, obj: Any?): Boolean {
        if (released) return false
        when (what) {
            500 -> drawCars(obj as QuadrilateralRegion)
            900 -> findCars(obj as PinsManager.FindCarsRequest)
            1300 -> drawStations(obj as QuadrilateralRegion)
            310 -> dispatchParams(obj as QuadrilateralRegion)
            400 -> bindObjects(obj as PinsManager.ObjectsRequest)
            1200 -> bindStations(obj as PinsManager.StationsRequest)
            else -> return false
        }
        return true
    }

    /**
     * A fresh drawer snapshot is taken on each call, and each pin decides for itself whether the
     * region shows it.
     */
    private fun drawCars(region: QuadrilateralRegion) {
        val drawers = carsMapLayer.createCarInsertData().snapshot()
        carPins.values.forEach { it.drawIfVisible(context, region, drawers) }
    }

    /**
     * Pins without a car and clusters without a center are skipped. The callback receives both
     * lists, even when they are empty.
     */
    private fun findCars(request: PinsManager.FindCarsRequest) {
        val cars = carPins.values.mapNotNull { it.car }.filter { request.params.contains(it.point) }
        val points = clusterPins.values.mapNotNull { it.getClusterCenter() }.filter { request.params.contains(it) }
        request.callback(cars, points)
    }

    private fun dispatchParams(region: QuadrilateralRegion) {
        carPins.values.forEach { it.updateFromParams(region) }
        // A cluster is redrawn only when updateFilters reports that its filter state changed.
        clusterPins.values.forEach { if (it.updateFilters(region.activeFilters)) it.refresh() }
    }

    /**
     * It reconciles the car pins with the new snapshot between beginUpdate and commit. Existing
     * pins are reused by number, new ones are created, and pins whose number is missing are reset
     * and dropped.
     */
    private fun bindObjects(request: PinsManager.ObjectsRequest) {
        val params = request.params
        val insert = carsMapLayer.createCarInsertData()
        insert.beginUpdate()
        // The listeners look up the pin by number when an event fires, so an event on a removed
        // car gets null instead of a stale pin.
        val drawers = insert.snapshot().map { drawer -> drawer.withListeners { car -> carPins[car.number] } }
        val numbers = HashSet<String>()
        for (car in request.objects.cars) {
            // A car without a number is skipped, so it neither gets a pin nor keeps one. When two
            // cars share a number, the later one binds the same pin again.
            val number = car.number ?: continue
            numbers += number
            val pin = carPins.getOrPut(number) { CarPin(pinCacheFactory, number, mapView, true, true) }
            pin.updateFromParams(params)
            // A negative result from bindCar leaves the pin out of this update, but it stays in
            // carPins.
            if (pin.bindCar(context, car, params, drawers) >= 0) {
                insert.add(pin)
            }
        }
        // filter builds a separate list of keys first, so removing from the map does not happen
        // while the map is being iterated.
        carPins.keys.filter { it !in numbers }.forEach { carPins.remove(it)?.reset(false) }
        insert.commit()

        val ids = HashSet<Int>()
        for (cluster in request.objects.clusters) {
            ids += cluster.id
            val pin = clusterPins.getOrPut(cluster.id) {
                ClusterPin(context, mapView, carsMapLayer.lowZoomLayer, carsMapLayer.aboveLowZoomLayer)
            }
            // Pins are shown only when setCluster reports a change; an unchanged cluster keeps its
            // current pins.
            if (pin.setCluster(cluster, params.activeFilters)) pin.showPins()
        }
        clusterPins.keys.filter { it !in ids }.forEach { clusterPins.remove(it)?.hidePins() }
    }

    /**
     * It builds a new collection on each call, with a single drawer on the station layer that
     * looks up the current pin by station id.
     */
    private fun createStationInsertData(): PinCollection<PinSet<Station>, Station, StationPin> =
        PinCollection(
            pinDrawers = listOf(
                PinDrawer(stationsMapLayer, LayerPinDrawer(stationsMapLayer), PinMessageHandlerCreateStationInsertData1) {
                    stationPins[it.id]
                }
            ),
            createPinSet = PinMessageHandlerCreateStationInsertData2,
        )

    private fun drawStations(region: QuadrilateralRegion) {
        val drawers = createStationInsertData().snapshot()
        stationPins.values.forEach { it.draw(context, region, drawers) }
    }

    /**
     * It follows the same reconciliation as the cars: reuse by id, add only on a non-negative
     * bind, and reset pins whose station is gone.
     */
    private fun bindStations(request: PinsManager.StationsRequest) {
        val insert = createStationInsertData()
        insert.beginUpdate()
        val drawers = insert.snapshot()
        val ids = HashSet<String>()
        for (station in request.stations) {
            ids += station.id
            val pin = stationPins.getOrPut(station.id) { StationPin(pinCacheFactory, station.id, mapView) }
            if (pin.bind(context, station, request.params, drawers) >= 0) {
                insert.add(pin)
            }
        }
        stationPins.keys.filter { it !in ids }.forEach { stationPins.remove(it)?.reset(false) }
        insert.commit()
    }

    /**
     * Pins are reset or hidden before the maps are cleared, so no pin is left on the map without a
     * reference to it.
     */
    fun release() {
        released = true
        carPins.values.forEach { it.reset(false) }
        clusterPins.values.forEach { it.hidePins() }
        stationPins.values.forEach { it.reset(false) }
        carPins.clear()
        clusterPins.clear()
        stationPins.clear()
    }
}


/** A station pin refreshed by the drawers of its update. */
internal fun StationPin.insertStations(pinDrawers: List<PinDrawer<PinSet<Station>, Station>>) = refresh(pinDrawers)
