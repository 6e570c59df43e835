/*
 * Connects a map view to a two-way messenger. bind() hooks camera, long-tap, car, cluster and
 * station callbacks that push events out through the messenger. It also installs a request handler
 * that sends each incoming MapRequest to the map, the route service, the layers or the filters,
 * and wraps the result with toResponse. Layer state lives in enabledLayers: layer toggles fill it,
 * and later layer updates are checked against it. The map checker's car snapshots drive
 * position-listener events, and all coroutine work runs on one MainScope that the Disposable
 * returned by bind() cancels.
 */
package com.yandex.mobile.drive.map.handlers

import android.app.Application
import android.graphics.Bitmap
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.directions.carparks.CarparksLayer
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapType
import com.yandex.mapkit.map.OffscreenMapWindow
import com.yandex.mobile.drive.extensions.compressToByteArray
import com.yandex.mobile.drive.map.MapMessenger
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.cars.CarList
import com.yandex.mobile.drive.map.content.fueling.FuelingLayerService
import com.yandex.mobile.drive.map.content.fueling.Station
import com.yandex.mobile.drive.map.tools.MapStylizer
import com.yandex.mobile.drive.map.view.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.math.hypot
import unnamed.AddCarPositionListenerCommand
import unnamed.ApplicationObserver
import unnamed.ApplyFiltersCommand
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.AwaitLoadedCommand
import unnamed.CarMapObjects
import unnamed.CarsPinController
import unnamed.ClearMapCommand
import unnamed.ContractType
import unnamed.Disposable
import unnamed.DisposableList
import unnamed.ErrorReporter
import unnamed.FlutterMapHandler
import unnamed.HideCarBubblesCommand
import unnamed.LayerModel as LayerUpdate
import unnamed.LayerVisibilityCommand
import unnamed.LocationProvider
import unnamed.MapChecker
import unnamed.MapObjectRequest
import unnamed.MapRequest
import unnamed.RemoveCarPositionListenerCommand
import unnamed.RouteCommand
import unnamed.RouteInfo
import unnamed.RouteServiceHolder
import unnamed.ScreenToWorldCommand
import unnamed.ScreenshotCommand
import unnamed.SetCameraBoundsCommand
import unnamed.SetCameraPositionCommand
import unnamed.SetCameraZoomEnabledCommand
import unnamed.SetFocusCommand
import unnamed.SetMapTypeCommand
import unnamed.SetStyleCommand
import unnamed.UpdateLayerCommand
import unnamed.VisibleRegionCommand
import unnamed.WorldToScreenCommand
import unnamed.density
import unnamed.dp
import unnamed.hasFiniteCoordinates
import unnamed.isInsideQuadrangle
import unnamed.toMessage
import unnamed.toResponse

/**
 * Holds the per-map state and does nothing until bind() is called. Only the fields and objects
 * created at construction exist before then: the scope, the layer services and the clusterer.
 */
class MapFlutterHandler(
    map: MapView,
    channel: MapMessenger,
    private val contract: ContractType,
    private val offscreenMapWindow: OffscreenMapWindow?,
    mapStylizer: MapStylizer?,
    locationProvider: LocationProvider,
    private val mapChecker: MapChecker,
    private val filtersService: FiltersService,
    private val flutterAssets: FlutterPlugin.FlutterAssets
) : FlutterMapHandler {

    private val mapView: MapView = map
    private val messenger: MapMessenger = channel
    private val stylizer: MapStylizer? = mapStylizer
    /**
     * Latest car objects delivered while the "cars" layer was hidden; they are kept so that
     * re-enabling the layer can apply them, and they are cleared once applied.
     */
    private var mapObjects: CarMapObjects? = null
    /**
     * Created lazily by carparksLayerOrCreate, so a map that never shows car parks never builds
     * the layer.
     */
    private var carparksLayer: CarparksLayer? = null
    /**
     * Only the latest sendCars run is kept; each new car tap cancels the previous one, so a stale
     * cluster lookup cannot send its result after a newer selection.
     */
    private var job: Job? = null
    private val application: Application = mapView.context.applicationContext as Application
    /**
     * Created once per handler and cancelled in dispose, which also stops the camera collector and
     * any pending sendCars job.
     */
    private val scope: CoroutineScope = MainScope()
    /**
     * Names of layers the peer has switched on. Toggles update it before they act, and
     * UpdateLayerCommand and onMapObjectsChanged read it.
     */
    private val enabledLayers = HashSet<String>()
    private val fuelingLayer: FuelingLayerService = FuelingLayerService(locationProvider, mapView)
    private val carClusterer: CarsPinController = CarsPinController(mapView)
    /**
     * A list, not a set, so the same number can be registered more than once; removal drops a
     * single occurrence.
     */
    private val listenedCarNumbers = ArrayList<String>()
    /**
     * Tied to application foreground state: pin work in the map view resumes when the app becomes
     * active and pauses when it goes inactive.
     */
    private val gestureListener = object : ApplicationObserver(application) {
        override fun onActive() {
            mapView.manager.startWorker()
        }

        override fun onInactive() {
            mapView.manager.stopWorker()
        }
    }

    private val mapInputListener = object : InputListener {
        override fun onMapTap(map: Map, point: Point) {
        }

        override fun onMapLongTap(map: Map, point: Point) {
            // Long taps are reported as a world point converted by pointToMap; plain taps produce
            // no event.
            messenger.send("map/long_tap", pointToMap(point))
        }
    }

    private val mapObjectsCallback =
        MapChecker.Listener { mapObjects: CarMapObjects, filtered: Boolean ->
            onMapObjectsChanged(mapObjects, filtered)
        }

    /**
     * Installs all hooks and returns a Disposable that undoes them. Every registration that needs
     * undoing is added to listeners or torn down explicitly in dispose.
     */
    override fun bind(): Disposable {
        val listeners = DisposableList()
        gestureListener.start()
        stylizer?.attachMap(mapView.mapWindow.map)
        // Runs until the scope is cancelled, sending every camera change, including unfinished
        // animation steps marked by "finished", and passing the zoom to the car clusterer.
        scope.launch {
            mapView.observeCamera(true).collect { event ->
                val position = event.position
                val target = position.target
                val zoom = position.zoom
                messenger.send(
                    "map/camera_move",
                    hashMapOf(
                        "point" to pointToMap(target),
                        "zoom" to zoom,
                        "azimuth" to position.azimuth,
                        "tilt" to position.tilt,
                        "finished" to event.finished,
                        "reason" to event.reason.asReason()
                    )
                )
                carClusterer.updateZoom(zoom)
            }
        }
        // The checker runs only for an on-screen map; with an offscreen window no car snapshots or
        // filtered-point events are produced.
        if (offscreenMapWindow == null) {
            mapChecker.start()
            mapChecker.subscribe(mapObjectsCallback)
        }
        // Each car tap cancels the previous lookup before launching a new one on the main scope.
        mapView.setCarFilter { car: Car ->
            job?.cancel()
            job = scope.launch {
                sendCars(car)
            }
            true
        }
        mapView.setClusterFilter { cluster: CarList.Cluster ->
            messenger.send(
                "map/cluster_selected", hashMapOf(
                    "center" to cluster.center?.let { pointToMap(it) },
                    "title" to cluster.title,
                    "id" to cluster.id,
                    "message" to cluster.message,
                    "count" to cluster.count,
                    "icon" to cluster.icon
                )
            )
            true
        }
        mapView.setStationFilter { station: Station ->
            messenger.send(
                "map/station_selected", hashMapOf(
                    "id" to station.id,
                    "name" to station.name,
                    "columns" to station.columns?.map { column -> hashMapOf("id" to column.id) },
                    "address" to station.address,
                    "location" to station.location?.let { "${it.longitude} ${it.latitude}" },
                    "fuel_types" to station.fuelTypes?.toList()
                )
            )
            true
        }
        mapView.mapWindow.map.addInputListener(mapInputListener)
        // removeMapListeners detaches the input listener and all three filters when
        // listeners.remove() runs in dispose.
        listeners.add(::removeMapListeners)
        // Created per bind and disposed with the rest of the hooks.
        val mapObjectRequestHandler =
            MapObjectRequestHandler(mapView, messenger, flutterAssets)
        listeners.add(messenger.setHandler { request: MapRequest ->
            toResponse(
                when (request) {
                    is SetCameraBoundsCommand -> {
                        // suspendCancellableCoroutine turns the map callback into a suspend result: an empty
                        // string on success, null on failure. If the callback has not fired within
                        // 1000 ms, withTimeoutOrNull gives null (failure).
                        withTimeoutOrNull(1000L) {
                            suspendCancellableCoroutine<String?> { continuation ->
                                mapView.showBounds(
                                    BoundingBox(request.southWest, request.northEast),
                                    request.animated
                                ) { success: Boolean ->
                                    continuation.resumeWith(
                                        Result.success(if (success) "" else null)
                                    )
                                }
                            }
                        }
                    }

                    is SetCameraPositionCommand -> {
                        // Same callback bridge and 1000 ms limit as the bounds command, applied to
                        // an explicit target, zoom, azimuth and tilt.
                        withTimeoutOrNull(1000L) {
                            suspendCancellableCoroutine<String?> { continuation ->
                                mapView.moveCameraTo(
                                    request.target,
                                    request.zoom,
                                    request.azimuth,
                                    request.tilt,
                                    request.animated
                                ) { success: Boolean ->
                                    continuation.resumeWith(
                                        Result.success(if (success) "" else null)
                                    )
                                }
                            }
                        }
                    }

                    is WorldToScreenCommand -> {
                        // Screen coordinates from the map window are physical pixels and are
                        // divided by density for the peer. For example, x = 300 at density 3 is
                        // sent as 100. Points that worldToScreen cannot place are dropped by
                        // mapNotNull, so the output list can be shorter than the input.
                        val density = density()
                        val collection2 =
                            request.points
                                .mapNotNull { point: Point ->
                                    mapView.mapWindow.worldToScreen(point)
                                }
                                .map { screenPoint: ScreenPoint ->
                                    hashMapOf(
                                        "x" to screenPoint.x / density,
                                        "y" to screenPoint.y / density
                                    )
                                }
                        hashMapOf(
                            "points" to collection2
                        )
                    }

                    is ScreenToWorldCommand -> {
                        // The inverse of the previous command: incoming logical coordinates are
                        // multiplied by density first, so 100 at density 3 becomes 300 pixels.
                        // Points that do not map to the world are dropped.
                        val density2 = density()
                        val collection3 =
                            request.points
                                .map { screenPoint: ScreenPoint ->
                                    ScreenPoint(
                                        screenPoint.x * density2,
                                        screenPoint.y * density2
                                    )
                                }
                                .mapNotNull { screenPoint: ScreenPoint ->
                                    mapView.mapWindow.screenToWorld(screenPoint)
                                }
                                .map { point: Point -> pointToMap(point) }
                        hashMapOf(
                            "points" to collection3
                        )
                    }

                    is VisibleRegionCommand -> {
                        // Returns the four corners of the visible region, which need not form an
                        // axis-aligned box when the map is tilted or rotated.
                        val visibleRegion = mapView.mapWindow.map.visibleRegion
                        hashMapOf(
                            "topLeft" to visibleRegion.topLeft.toMessage(),
                            "topRight" to visibleRegion.topRight.toMessage(),
                            "bottomLeft" to visibleRegion.bottomLeft.toMessage(),
                            "bottomRight" to visibleRegion.bottomRight.toMessage()
                        )
                    }

                    is SetFocusCommand -> {
                        mapView.setCameraRect(
                            request.top,
                            request.left,
                            request.right,
                            request.bottom,
                            true
                        )
                        // The response is sent only after the camera move started by setCameraRect
                        // has settled.
                        mapView.awaitCameraIdle()
                    }

                    is SetStyleCommand -> {
                        stylizer?.setStyle(request.style)
                    }

                    is SetMapTypeCommand -> {
                        // Any type string other than "satellite" falls back to the vector map.
                        val mapType =
                            if (request.type == "satellite") MapType.SATELLITE else MapType.VECTOR_MAP
                        mapView.setMapType(mapType)
                    }

                    is SetCameraZoomEnabledCommand -> {
                        mapView.setCameraTracking(request.enabled)
                    }

                    is LayerVisibilityCommand -> {
                        handleLayerToggle(request.layer, request.visible)
                    }

                    is UpdateLayerCommand -> {
                        // The update is passed through filterByLayers with the current enabled
                        // layer names and is applied only when that yields a non-null value.
                        request.update.keepIfLayerVisible(enabledLayers)?.let { handleLayerUpdate(it) }
                    }

                    is RouteCommand -> {
                        // requireNotNull throws IllegalArgumentException if no route service
                        // instance is registered, which fails this request.
                        val routeService = requireNotNull(RouteServiceHolder.instance())
                        // Pedestrian requests take the single pedestrian route. Any other type
                        // asks for driving routes from from to to with the given heading and keeps
                        // the first one, or null if none came back.
                        val route: RouteInfo? =
                            if (request.type == "pedestrian") {
                                routeService.getWalkingRoute(request.from, request.to)
                            } else {
                                routeService.getDrivingRoutes(
                                    listOf(
                                        request.from,
                                        request.to
                                    ),
                                    request.heading, 1
                                ).firstOrNull()
                            }
                        val points = route?.polyline?.points
                        // The response is null when there is no route or the route has no polyline
                        // points.
                        if (route != null && points != null) {
                            hashMapOf(
                                "route" to points.map { pointToMap(it) },
                                "time" to route.time
                            )
                        } else {
                            null
                        }
                    }

                    is ApplyFiltersCommand -> {
                        filtersService.activate(request.filters)
                    }

                    is MapObjectRequest -> {
                        mapObjectRequestHandler.handleRequest(request)
                    }

                    is AddCarPositionListenerCommand -> {
                        listenedCarNumbers.add(request.carNumber)
                        // Reports immediately from the checker's current cars, so a newly
                        // registered number gets either a position event or a missing event
                        // without waiting for the next snapshot.
                        notifyCarPositions(mapChecker.currentCars())
                    }

                    is RemoveCarPositionListenerCommand -> {
                        // ArrayList.remove drops only the first matching entry; a number added
                        // twice stays listened once.
                        listenedCarNumbers.remove(request.carNumber)
                    }

                    is HideCarBubblesCommand -> {
                        mapView.setCarNumbers(
                            request.numbers
                        )
                    }

                    ClearMapCommand -> {
                        // Clears plain map objects, the user layer and drawn routes; car clusters,
                        // fueling stations and car parks are handled by their own services and are
                        // not touched here.
                        mapView.mapWindow.map.mapObjects.clear()
                        mapView.userLayer.clear()
                        mapView.routeManager.clear()
                    }

                    is AwaitLoadedCommand -> {
                        // Replies null if the map is not fully loaded within request.timeout.
                        withTimeoutOrNull(request.timeout) {
                            mapView.mapWindow.map.awaitMapLoaded().fullyLoaded
                        }
                    }

                    ScreenshotCommand -> {
                        // Yields null when there is no offscreen window or no screenshot;
                        // otherwise a JPEG at quality 60 as bytes.
                        offscreenMapWindow?.captureScreenshot()
                            ?.compressToByteArray(Bitmap.CompressFormat.JPEG, 60)
                    }
                }
            )
        })
        return object : Disposable {
            override fun dispose() {
                // Teardown order: hooks and listeners are removed first, then routes, the checker,
                // clusters and stations are cleared. The scope is cancelled last, before the
                // request handler is disposed.
                gestureListener.dispose()
                listeners.remove()
                stylizer?.detachMap(mapView.mapWindow.map)
                resetRoutes()
                mapChecker.unsubscribe(mapObjectsCallback)
                mapChecker.stop()
                carClusterer.clear()
                fuelingLayer.hideStations()
                scope.coroutineContext.cancel()
                mapObjectRequestHandler.dispose()
            }
        }
    }

    /**
     * Records the toggle in enabledLayers first, so an unknown layer name is still stored even
     * though it is reported as an error and has no other effect.
     */
    private fun handleLayerToggle(layer: String, visible: Boolean) {
        if (visible) {
            enabledLayers.add(layer)
        } else {
            enabledLayers.remove(layer)
        }
        when (layer) {
            "car" -> {
                carClusterer.setVisible(visible)
                // Hiding the single-car layer also detaches the clusterer and clears any route
                // drawn to that car.
                if (!visible) {
                    carClusterer.detach()
                    resetRoutes()
                }
            }

            "cars" -> {
                mapView.carsHighlighted = visible
                mapView.carsVisible = visible
                // When the layer turns on, any objects stored while it was hidden are applied;
                // when it turns off, the call stores them again.
                mapObjects?.let { updateMapObjects(it, visible) }
            }

            "fueling",
            "fuelingStation" -> {
                updateFuelingLayer(layer, visible)
            }

            "carParks" -> {
                setCarparksVisible(visible)
            }

            else -> {
                ErrorReporter.report(AssertionError("layer $layer not handled", null))
            }
        }
    }

    /**
     * Applies one layer update. Fueling-station and single-car updates either draw one route or
     * clear routes, and a car-parks update restyles the car-parks layer, creating it if needed.
     */
    private fun handleLayerUpdate(model: LayerUpdate) {
        when (model) {
            is LayerUpdate.FuelingStation -> {
                fuelingLayer.selectStation(model.station)
                if (model.showRoute) {
                    mapView.routeManager.showRoutes(
                        listOf(
                            RouteInfo(
                                model.route?.let { Polyline(it) },
                                model.time,
                                emptyList()
                            )
                        ),
                        model.walking,
                        model.showDuration,
                        model.animationTime
                    )
                    // The camera is fitted to the route only if stations are still visible when
                    // the route bounds become available; the single-car branch below never refits
                    // the camera.
                    mapView.routeManager.whenBoundsReady { bounds: BoundingBox? ->
                        if (mapView.stationsVisible && bounds != null) {
                            mapView.showBounds(bounds)
                        }
                    }
                } else {
                    resetRoutes()
                }
            }

            is LayerUpdate.SingleCar -> {
                carClusterer.showCar(model.car, model.showPrecisionRadius)
                if (model.showRoute) {
                    mapView.routeManager.showRoutes(
                        listOf(
                            RouteInfo(
                                model.route?.let { Polyline(it) },
                                model.time,
                                emptyList()
                            )
                        ),
                        model.walking,
                        model.showDuration,
                        model.animationTime
                    )
                } else {
                    resetRoutes()
                }
            }

            is LayerUpdate.CarParks -> {
                carparksLayerOrCreate().setCarparksStyle(model.style)
            }
        }
    }

    /**
     * Showing creates the layer if needed, while hiding never creates one just to hide it.
     */
    private fun setCarparksVisible(visible: Boolean) {
        if (visible) {
            carparksLayerOrCreate().setVisible(true)
        } else {
            carparksLayer?.setVisible(false)
        }
    }

    private fun carparksLayerOrCreate(): CarparksLayer {
        return carparksLayer ?: mapView.layersManager
            .createCarparksLayer(mapView.mapWindow).also { carparksLayer = it }
    }

    /**
     * Only a layer switched off leads to hiding. For example, "fueling" on clears routes and
     * refreshes stations, "fuelingStation" on does nothing here, and either name switched off
     * hides all stations.
     */
    private fun updateFuelingLayer(layer: String, visible: Boolean) {
        val fueling = layer == "fueling" && visible
        val fuelingStation = layer == "fuelingStation" && visible
        when {
            fueling -> {
                resetRoutes()
                fuelingLayer.refreshStations()
            }

            !fuelingStation -> {
                fuelingLayer.hideStations()
            }
        }
    }

    /**
     * Sends the tapped car plus nearby cars that overlap it on screen. Cars with no point, zoom
     * below 16 or no visible region send just the tapped car.
     */
    private suspend fun sendCars(car: Car) {
        if (car.point == null || mapView.cameraZoom < 16f) {
            messenger.send("map/cars_selected", listOf(car.carToMap()))
            return
        }
        val quad = mapView.getVisibleRegion()
        if (quad == null) {
            messenger.send("map/cars_selected", listOf(car.carToMap()))
            return
        }
        val visibleCars = mapView.loadCarsInView().first
        // Checks before and after the off-main work so that a run cancelled by a newer tap does
        // not send a stale list.
        coroutineContext.ensureActive()
        // Filtering to the visible quadrangle runs on Dispatchers.Default; the nested
        // findClusterCars switches back to Main for screen projection.
        val clusterCars = withContext(Dispatchers.Default) {
            val list = visibleCars.filter {
                val point = it.point
                point != null && isInsideQuadrangle(
                    point,
                    quad
                )
            }
            findClusterCars(car, list, 25.dp())
        }
        coroutineContext.ensureActive()
        // The tapped car always comes first; cluster entries with its number, including the seed
        // findClusterCars adds, are removed so it is not listed twice.
        val collection = listOf(car.carToMap()) + clusterCars.filter {
            car.number != it.number
        }.map { it.carToMap() }
        messenger.send("map/cars_selected", collection)
    }

    // Collects every car reachable from the selected one through on-screen hops shorter than clusterDistance.
    private suspend fun findClusterCars(
        selected: Car,
        visibleCars: List<Car>,
        clusterDistance: Float
    ): Collection<Car> {
        // Seeded with the selected car, so the result is never empty.
        val result = mutableListOf(selected)
        // Projection goes through the map window, so the search runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            // The set of numbers already taken, keyed by car number; a missing number is stored as
            // an empty string.
            val numbers = hashSetOf(selected.number ?: "")
            // Used as a stack through removeLast, so the search goes depth-first; every car in the
            // result is pushed once and compared against all unvisited cars.
            val queue = mutableListOf(selected)
            run {
                while (queue.isNotEmpty()) {
                    val point = queue.removeLast().point
                    if (point != null) {
                        val point1 = worldToScreen(point, mapView)
                        if (point1 != null) {
                            val iterator = visibleCars.iterator()

                            for (c in iterator) {
                                if (!numbers.contains(c.number ?: "")) {
                                    val point2 = c.point
                                    if (point2 != null) {
                                        val point3 =
                                            worldToScreen(point2, mapView)
                                        // Distances are in physical pixels. With 25.dp() at
                                        // density 2 the limit is 50, so a car 30,40 away (distance
                                        // exactly 50) is not joined but 30,39 (about 49.2) is. A
                                        // car 80 px from the seed still joins through an
                                        // intermediate car 40 px from each.
                                        if (point3 != null && hypot(
                                                (point3.x - point1.x).toDouble(),
                                                (point3.y - point1.y).toDouble()
                                            ) < clusterDistance
                                        ) {
                                            result.add(c)
                                            numbers.add(c.number ?: "")
                                            queue.add(c)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Works on a copy, so each listened number is matched once per call. Every number without a
     * matching car in this snapshot gets a missing event instead of a position.
     */
    private fun notifyCarPositions(cars: List<Car>) {
        val numbers = listenedCarNumbers.toMutableList()
        for (car in cars) {
            if (numbers.contains(car.number)) {
                numbers.remove(car.number)
                messenger.send(
                    "map/listened_car_position_changed", hashMapOf(
                        "point" to car.point?.let { pointToMap(it) },
                        "car_number" to car.number
                    )
                )
            }
        }
        if (numbers.isNotEmpty()) {
            for (number in numbers) {
                messenger.send("map/listened_car_missing", hashMapOf("car_number" to number))
            }
        }
    }

    /**
     * With the layer visible, stored objects are cleared, the map view is checked against the
     * objects and the contract is reset; with it hidden, the objects are kept for later.
     */
    private fun updateMapObjects(mapObjects: CarMapObjects, visible: Boolean) {
        if (visible) {
            this.mapObjects = null
            mapView.isAnyObjectIn(mapObjects)
            contract.reset()
        } else {
            this.mapObjects = mapObjects
        }
    }

    /**
     * Called by the map checker on each new snapshot. Filtered snapshots also send the car points
     * and cluster centres they contain, with items that have no point skipped.
     */
    private fun onMapObjectsChanged(mapObjects: CarMapObjects, filtered: Boolean) {
        if (filtered) {
            val list = ArrayList<Point>()
            for (car in mapObjects.cars) {
                car.point?.let { list.add(it) }
            }
            for (cluster in mapObjects.clusters) {
                cluster.center?.let { list.add(it) }
            }
            messenger.send("map/filtered_map_points", list.map { pointToMap(it) })
        }
        notifyCarPositions(mapChecker.currentCars())
        // Visibility is read from enabledLayers, so snapshots arriving while "cars" is off are
        // stored rather than applied.
        updateMapObjects(mapObjects, enabledLayers.contains("cars"))
    }

    private fun removeMapListeners() {
        mapView.mapWindow.map.removeInputListener(mapInputListener)
        mapView.setCarFilter(null)
        mapView.setClusterFilter(null)
        mapView.setStationFilter(null)
    }

    private fun resetRoutes() {
        mapView.routeManager.clear()
    }

    /**
     * Non-finite coordinates are reported and skipped instead of being passed to the map window's
     * projection.
     */
    private fun worldToScreen(point: Point, view: MapView): ScreenPoint? {
        if (!point.hasFiniteCoordinates()) {
            ErrorReporter.report(AssertionError("non-finite point", null))
            return null
        }
        return view.mapWindow.worldToScreen(point)
    }
}
