/*
 * Sends the points of the cars and clusters nearest to the user over the messenger, once per
 * start. Both location updates and map-object updates call sendInitialCars. The first time both
 * are known, the distances are sorted on Dispatchers.Default and the result is sent. start clears
 * the sent flag and registers both listeners; the returned Disposable unregisters them and cancels
 * any pending job.
 */
package com.yandex.mobile.drive.map.handlers

import android.location.Location
import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.map.MapMessenger
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.cars.CarList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Disposable
import unnamed.GeoPoint
import unnamed.GeoPointMapper
import unnamed.LocationListener
import unnamed.LocationProvider
import unnamed.MapChecker
import unnamed.MapHandler
import unnamed.MapObjects
import unnamed.distancePair

private const val MIN_DISTANCE = 1000f
private const val MIN_NEARBY_POINTS = 10
/**
 * Metres, as compared with Location.distanceTo. A new location closer than this to the last one
 * does not restart a pending send.
 */
private const val MIN_LOCATION_DISTANCE = 100f

class InitialCarsHandler(
        private val mapChecker: MapChecker,
        private val locationProvider: LocationProvider,
        private val api: MapMessenger
) : MapHandler {

    private val scope = MainScope()
    private var sendJob: Job? = null
    private var mapObjects: MapObjects? = null
    private var lastLocation: Location? = null

    private val mapObjectsListener = MapChecker.Listener { objects, _ ->
        mapObjects = objects
        // The latest objects are cached so that a later location update can reuse them.
        sendInitialCars(locationProvider.currentLocation(), objects)
    }

    private val locationListener = LocationListener { location ->
        sendInitialCars(location, mapObjects)
        lastLocation = location
    }

    private var initialSent = false

    override fun start(): Disposable {
        // Clearing the flag lets every start send one more time.
        initialSent = false
        locationProvider.addListener(locationListener, true)
        mapChecker.addListener(mapObjectsListener)

        return Disposable { release() }
    }

    private fun release() {
        sendJob?.cancel()
        locationProvider.removeListener(locationListener)
        mapChecker.removeListener(mapObjectsListener)
    }

    private suspend fun nearestCars(
            location: GeoPoint,
            carList: List<Car>,
            clusterList: List<CarList.Cluster>
    ): List<Point> =
            withContext(Dispatchers.Default) {
                // Cars without a point are skipped, and so are clusters with a zero count or no
                // center.
                val positionIndexList = carList.mapNotNull { car ->
                    car.point?.let { distancePair(it, location) }
                }
                val clusterIndexList = clusterList.mapNotNull { cluster ->
                    val clusterCenter = cluster.takeIf { cluster.count > 0 }?.center
                    clusterCenter?.let { distancePair(clusterCenter, location) }
                }

                // The ten nearest points are kept, and then only those under MIN_DISTANCE. For
                // example, distances 300, 800 and 1500 keep 300 and 800. If every distance is over
                // the cutoff, such as 1200 and 2500, all of them are kept.
                val nearestPoints = (positionIndexList + clusterIndexList)
                        .sortedBy(Pair<Float, Point>::first)
                        .take(MIN_NEARBY_POINTS)
                val nearCars = nearestPoints
                        .filter { it.first < MIN_DISTANCE }
                        .ifEmpty { nearestPoints }
                nearCars.map(Pair<Float, Point>::second)
            }

    private fun sendInitialCars(location: Location?, objects: MapObjects?) {
        if (initialSent) {
            return
        }

        if (location == null || objects == null) {
            return
        }

        // A pending job is left to finish if the user has moved less than 100 m.
        if (sendJob?.isActive == true && lastLocation != null && location.distanceTo(lastLocation!!) < MIN_LOCATION_DISTANCE) {
            return
        }

        sendJob?.cancel()
        sendJob = scope.launch {
            // The job runs on MainScope's main thread and clears its own handle when it finishes.
            val geoPoint = GeoPointMapper.toGeoPoint(location)
            val nearCars = nearestCars(geoPoint, objects.cars, objects.clusters)
            if (nearCars.isNotEmpty()) {
                api.send("map/nearest_points", nearCars.map(::pointToMap))
                // The flag is set only after a non-empty list is sent, so an empty result lets
                // later updates try again.
                initialSent = true
            }
            sendJob = null
        }
    }
}
