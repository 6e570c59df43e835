/*
 * Publishes on the "map/local_cluster" channel the numbers of the cars that ClusterCarsRetriever
 * picks from the cars loaded in the current view. bind sends a first result, recomputes on every
 * MapChecker notification and watches the camera: when it is idle the cluster is recomputed, and
 * while it moves an empty list is sent. updateCluster starts a load job and updateCars turns the
 * result into numbers and sends them. Two flags are shared across this path: enabled follows
 * camera idleness and updating blocks empty sends. The Disposable returned by bind stops the
 * camera collection and removes the listener.
 */
package com.yandex.mobile.drive.map.handlers

import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.map.MapMessenger
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.cars.ClusterCarsRetriever
import com.yandex.mobile.drive.map.view.MapView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.Disposable
import unnamed.GeoPoint
import unnamed.MapChecker
import unnamed.MapContract
import unnamed.MapHandler
import unnamed.VisibleRegion

class LocalClusterHandler(
    private val map: MapView,
    private val mapChecker: MapChecker,
    private val contract: MapContract,
    private val api: MapMessenger,
) : MapHandler {

    private companion object {
        const val CHANNEL_LOCAL_CLUSTER = "map/local_cluster"
        /**
         * The zoom test in updateCluster is strict, so at zoom exactly 16 an empty list is sent.
         */
        const val MIN_ZOOM_FOR_CLUSTER = 16f
        val zeroPoint = GeoPoint(0.0, 0.0)
        /**
         * Fallback region used by visibleRegion when the map reports none.
         */
        val zeroRegion = VisibleRegion(zeroPoint, zeroPoint, zeroPoint, zeroPoint)
    }

    /**
     * MainScope uses the main dispatcher, so loads and sends resume on the main thread; the scope
     * is cancelled by bind's Disposable.
     */
    private val scope = MainScope()
    private val carsRetriever = ClusterCarsRetriever(map)

    private var updateJob: Job? = null
    private var maxClusterCount: Int? = null
    /**
     * Set for the length of updateCars, so a sendEmptyCluster call during that time does not
     * overwrite the list being produced.
     */
    private var updating = false

    private var cars: List<Car> = emptyList()
    /**
     * Cleared while the camera moves, so updateCluster starts nothing and a load that finishes
     * mid-move is dropped.
     */
    private var enabled = true

    private val visibleRegion: VisibleRegion
        get() = map.getVisibleRegion() ?: zeroRegion

    /**
     * The listener's arguments are ignored; any check triggers a recompute.
     */
    private val checkListener: MapChecker.Listener = MapChecker.Listener { _, _ -> updateCluster() }

    override fun bind(): Disposable {
        updateCluster()

        mapChecker.addListener(checkListener)

        scope.launch {
            val cameraFlow = map.observeCamera()
            cameraFlow.collect { state ->
                val isIdle = state.isIdle()
                enabled = isIdle

                if (isIdle) {
                    updateCluster()
                } else {
                    sendEmptyCluster()
                }
            }
        }

        // Cancelling the scope also cancels any pending updateJob, because it was launched there.
        return Disposable {
            scope.cancel()
            mapChecker.removeListener(checkListener)
        }
    }

    private fun updateCluster() {
        // This runs before the enabled check, so hidden cars or zoom at or below 16 send an empty
        // list even while the camera moves.
        if (!map.carsVisible || !(map.cameraZoom > MIN_ZOOM_FOR_CLUSTER)) {
            sendEmptyCluster()
            return
        }

        if (!enabled) {
            return
        }

        // Only the load for the latest camera position may send a result.
        updateJob?.cancel()
        updating = false
        updateJob = scope.launch {
            val (cars, points) = map.loadCarsInView()
            // Re-checked because the camera may have started moving while the cars loaded.
            if (enabled) {
                updateCars(cars, points)
            }
        }
    }

    private suspend fun updateCars(cars: List<Car>, points: List<Point>) {
        updating = true

        // The contract value is cached once it is known; until then 10 is used.
        val maxVisibleCount = maxClusterCount ?: contract.maxClusterCount()?.also { maxClusterCount = it } ?: 10
        this.cars = carsRetriever.retrieveClusterCars(
            cars = cars,
            bounds = visibleRegion,
            points = points,
            clusterThreshold = maxVisibleCount
        )

        // Cars without a number are dropped, so the sent list can be shorter than the cluster.
        val numbers = this.cars.mapNotNull { it.number }

        api.send(CHANNEL_LOCAL_CLUSTER, numbers)

        updating = false
    }

    private fun sendEmptyCluster() {
        if (!updating) {
            api.send(CHANNEL_LOCAL_CLUSTER, emptyList<String>())
        }
    }
}
