/*
 * Wraps a map window and layers the drive map's content on top of it: car, cluster and
 * fuel-station pins, routes and a gesture overlay. Screen size is tracked from the window's size
 * listener and combined with the camera zoom, active filters and car numbers into a padded
 * world-space region. Each refresh or query method builds this region and passes it to the pins
 * manager. Pin taps arrive through the pin listener interfaces and go to the filter callbacks set
 * from outside. Camera calls are delegated to a camera controller that is started at construction
 * and released, together with the pins manager and both layers, by attachLayers.
 */
package com.yandex.mobile.drive.map.view

import android.content.Context
import android.graphics.Rect
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapType
import com.yandex.mapkit.map.MapWindow
import com.yandex.mapkit.map.SizeChangedListener
import com.yandex.mobile.drive.map.CameraController
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.cars.CarList
import com.yandex.mobile.drive.map.content.fueling.Station
import com.yandex.mobile.drive.map.content.pin.CarPin
import com.yandex.mobile.drive.map.content.pin.CarsLayer
import com.yandex.mobile.drive.map.content.pin.ClusterPin
import com.yandex.mobile.drive.map.content.pin.PinsManager
import com.yandex.mobile.drive.map.content.pin.StationPin
import com.yandex.mobile.drive.map.routes.RouteManager
import unnamed.CameraEvent
import unnamed.FilterGroup
import unnamed.FloatConverter
import unnamed.LayersManager
import unnamed.MapLayer
import unnamed.MapLayerFactory
import unnamed.PolygonOverlay
import unnamed.QuadrilateralRegion
import unnamed.RouteData
import unnamed.SuspendingFlow
import unnamed.TappableMapLayer
import unnamed.VisibleObjects
import unnamed.VisibleRegion
import unnamed.createLazy
import unnamed.toGeoPoint

class MapView(
    val context: Context,
    val mapWindow: MapWindow,

    val layersManager: LayersManager,

    /**
     * Provides the padding rect of the map
     */
    val padding: (() -> Rect)?,
    width: Int,
    height: Int
) : CarPin.CarPinListener, StationPin.PinTapListener, ClusterPin.ClusterPinListener {

    /**
     * Width of map area
     */
    var width: Int = 0
        /**
         * Kept in sync with the window by the size listener registered in the first init block, so
         * buildViewBounds and getVisibleRegion always use the latest size.
         */
        private set
    /**
     * Height of map area
     */
    var height: Int = 0
        private set

    /**
     * Starts as null, so the first setMapType call always reaches the map.
     */
    private var mapType: MapType? = null

    private val sizeChangedListener = SizeChangedListener { _, newWidth, newHeight ->
        this.width = newWidth
        this.height = newHeight
    }

    init {
        // The listener is registered before the constructor size is copied, so later resizes
        // overwrite the initial values.
        mapWindow.addSizeChangedListener(sizeChangedListener)
        this.width = width
        this.height = height
    }

    /**
     * Both layers come from the layers manager under the companion tags and are handed back to it
     * in attachLayers.
     */
    val mainLayer: MapLayer = layersManager.createLayer(
            mapWindow.map,
            MAIN_TAG,
            0
    )

    val overlayLayer: MapLayer = layersManager.createLayer(
            mapWindow.map,
            OVERLAY_TAG,
            1)

    val userLayer: MapObjectCollection by createLazy {
        MapLayerFactory.createCollection(
                this,
                0)
    }

    val routeManager: RouteManager by createLazy { RouteManager(context, userLayer) }

    var carsVisible = true
        set(value) {
            // Equal values return early, so the layer is only updated on a real change; the
            // current camera zoom is passed along with both flags.
            if (field == value) return

            field = value

            carsLayer.updateVisibility(field, carsHighlighted, cameraZoom)
        }

    var carsHighlighted = false
        set(value) {
            // Same early return as carsVisible, with the visible flag read from carsVisible.
            if (field == value) return

            field = value

            carsLayer.updateVisibility(carsVisible, field, cameraZoom)
        }

    /**
     * A layer where placemarks of cars are located
     */
    private val carsLayer: CarsLayer by createLazy {
        CarsLayer(this)
    }

    /**
     * A layer where fuel stations placemarks are located
     */
    private val stationsLayer by createLazy {
        // Nested inside userLayer, so creating this layer also creates the user collection.
        TappableMapLayer(
                MapLayerFactory.createNestedCollection(
                        userLayer,
                        100000))
    }

    /**
     * A layer for outdated placemarks
     */
    val outdatedLayer: MapObjectCollection by createLazy {
        MapLayerFactory.createSecondaryCollection(this, 2)
    }

    var stationsVisible = false
        set(value) {
            if (field == value) return

            field = value

            // Only the layer's visibility changes; the station pins themselves stay as they are.
            stationsLayer.setVisible(field)
        }

    /**
     * Tap callbacks for each pin kind; a null callback makes the matching tap report false through
     * invokeListener.
     */
    private var carFilter: ((Car) -> Boolean)? = null
    private var stationFilter: ((Station) -> Boolean)? = null
    private var clusterFilter: ((CarList.Cluster) -> Boolean)? = null

    /**
     * A position of camera
     */
    val cameraTarget: Point
        get() =
            cameraController.target()

    /**
     * A zoom value of camera
     */
    val cameraZoom: Float
        get() =
            cameraController.zoom()

    /**
     * Declared before the init block below because Kotlin runs initializers in text order, and
     * start needs the controller to exist.
     */
    private val cameraController = CameraController(this)
    private val gestureHandler = PolygonOverlay(this)

    /**
     * Manages pins on the map
     */
    val manager: PinsManager by lazy {
        // Plain lazy: the first access to the manager also creates the cars and stations layers it
        // is given.
        PinsManager(
                this,
                this.carsLayer,
                stationsLayer)
    }

    /**
     * Both lists are copied into every region built by buildViewBounds.
     */
    private var activeFilters: List<FilterGroup> = emptyList()
    private var carNumbers: List<String> = emptyList()

    init {
        cameraController.start()
    }


    /**
     * Hides the gesture overlay
     */
    fun clearGestures() {
        gestureHandler.hide()
    }

    /**
     * Reload pins of cars which located on visible region
     */
    fun refreshCarPins() {
        // A null region means a screen corner could not be mapped to the world, and no request is
        // made.
        val region = buildViewBounds() ?: return
        manager.requestCars(region)
    }

    /**
     * Reload pins which located on visible region
     */
    fun refreshStationPins() {
        val region = buildViewBounds() ?: return
        manager.requestPins(region)
    }

    /**
     * Make a visible region of map view
     */
    fun getVisibleRegion(): VisibleRegion? {
        // Unlike buildViewBounds, this region covers the screen itself with no margin, and only
        // its bottom edge is raised by the camera padding.
        val cameraPadding = cameraController.padding()

        // Obtain the map's boundaries in the screen space
        val halfScreenPadding = cameraPadding.bottom
        val mapWindow = mapWindow
        val width = width.toFloat()
        val height = height.toFloat()

        val topLeft = mapWindow.screenToWorld(
                ScreenPoint(0f, 0f)) ?: return null

        val topRight = mapWindow.screenToWorld(
                ScreenPoint(width, 0f)) ?: return null

        val bottomLeft = mapWindow.screenToWorld(
                ScreenPoint(0f, height - halfScreenPadding)) ?: return null

        val bottomRight = mapWindow.screenToWorld(
                ScreenPoint(width, height - halfScreenPadding)) ?: return null

        // Corners are passed clockwise from the top left, so the bottom-right corner comes before
        // the bottom-left one.
        return VisibleRegion(
                topLeft.toGeoPoint(),
                topRight.toGeoPoint(),
                bottomRight.toGeoPoint(),
                bottomLeft.toGeoPoint())
    }

    /**
     * Set list of car numbers and dispatch the visible region to the pins manager
     */
    fun setCarNumbers(carNumbers: List<String>) {
        // The numbers are stored before the region is built, so they are kept for later requests
        // even when no region can be made now.
        this.carNumbers = carNumbers

        val region = buildViewBounds() ?: return

        manager.dispatchParams(region)
    }

    /**
     * Update visibility of the car pins layer for the given zoom level
     */
    fun updateCarsLayer(currentZoom: Float) {
        carsLayer.updateVisibility(carsVisible, carsHighlighted, currentZoom)
    }

    /**
     * Update map type, regular or hybrid or others
     */
    fun setMapType(type: MapType) {
        // Setting the type already applied does not touch the map.
        if (this.mapType == type) return

        this.mapType = type

        mapWindow.map.setMapType(type)
    }

    /**
     * Sets the handler of taps on a car pin
     */
    fun setCarFilter(carFilter: ((Car) -> Boolean)?) {
        this.carFilter = carFilter
    }

    /**
     * Receives cluster taps through onClusterTap.
     */
    fun setClusterFilter(clusterFilter: ((CarList.Cluster) -> Boolean)?) {
        this.clusterFilter = clusterFilter
    }

    /**
     * Sets the handler of taps on a station pin
     */
    fun setStationFilter(stationFilter: ((Station) -> Boolean)?) {
        this.stationFilter = stationFilter
    }

    /**
     * Shows region in view
     */
    fun showBounds(box: BoundingBox,
                   animated: Boolean = true,
                   completion: ((completed: Boolean) -> Unit) = {} ) {
        // Completion receives whether the camera move completed.
        cameraController.showBounds(box, animated, completion)
    }

    /**
     * Checks is any object placed in a view
     */
    fun isAnyObjectIn(objects: VisibleObjects): Boolean {
        // Reports false when no region can be built, without asking the manager.
        val region = buildViewBounds() ?: return false
        return manager.requestObjects(objects, region)
    }

    /**
     * Passes a tap on a cluster pin to the cluster handler
     */
    override fun onClusterTap(pin: ClusterPin, cluster: CarList.Cluster): Boolean =
        invokeListener(clusterFilter, cluster)

    /**
     * Shows the gesture overlay
     */
    fun stopGestures() {
        gestureHandler.show()
    }

    /**
     * Reloads fuel station pins from the given stations
     */
    fun refreshStations(stations: Collection<Station>) {
        val region = buildViewBounds() ?: return
        manager.requestStations(stations, region)
    }

    override fun onCarTap(pin: CarPin, car: Car): Boolean =
        invokeListener(carFilter, car)

    /**
     * Set active filters and reload car pins when they change
     */
    fun setActiveFilters(activeFilters: List<FilterGroup>) {
        // List equality compares the elements, so passing an equal new list does not reload pins.
        if (this.activeFilters != activeFilters) {
            this.activeFilters = activeFilters

            refreshCarPins()
        }
    }

    override fun onPinTap(pin: StationPin, station: Station): Boolean =
            invokeListener(stationFilter, station)

    /**
     * Moves the camera to the given point
     *
     * @param target camera focus point
     * @param completion called with the result of the camera update
     */
    fun moveCameraTo(
        target: Point,
        zoom: Float,
        azimuth: Float,
        duration: Float,
        animate: Boolean,
        completion: ((Boolean) -> Unit)
    ) {
        cameraController.moveTo(target, zoom, azimuth, duration, animate, completion)
    }

    /**
     * Asynchronously waits till the camera will have stopped
     */
    suspend fun awaitCameraIdle() {
        cameraController.awaitIdle()
    }

    /**
     * Observe camera events
     */
    fun observeCamera(sticky: Boolean = false): SuspendingFlow<CameraEvent> =
        cameraController.observe(sticky)

    /**
     * Releases pins and camera and hands both layers to the layers manager
     */
    fun attachLayers() {
        // The pins manager and camera controller are released before the layers are handed back to
        // the layers manager.
        manager.release()
        cameraController.release()

        layersManager.releaseLayer(mapWindow.map, mainLayer)
        layersManager.releaseLayer(mapWindow.map, overlayLayer)
    }

    /**
     * Find cars in visible region and return list them
     */
    suspend fun loadCarsInView(): Pair<List<Car>, List<Point>> {
        // With no region an empty pair of lists is returned, and the manager is not asked.
        val region = buildViewBounds() ?: return emptyList<Car>() to emptyList()
        return manager.findCarsOnScreen(region)
    }

    /**
     * Sets the camera rect
     */
    fun setCameraRect(
        top: Float,
        left: Float,
        right: Float,
        bottom: Float,
        underlay: Boolean
    ) {
        this.cameraController.setRect(
                top,
                left,
                right,
                bottom,
                underlay
        )
    }

    /**
     * Shows one route without its duration
     */
    fun showRoute(route: RouteData) {
        routeManager.showRoutes(listOf(route), false, false, 0L)
    }

    /**
     * Enables or disables camera tracking
     */
    fun setCameraTracking(enable: Boolean) {
        cameraController.setTracking(enable)
    }

    private fun buildViewBounds(): QuadrilateralRegion? {
        // Each side is pushed out by this margin, so with width 1080 and a margin of 150 pixels
        // the x range is -150 to 1230, which lets pins just off screen be loaded as well.
        val trackingPadding = FloatConverter.toPixels(50)

        val topLeft = mapWindow.screenToWorld(
                ScreenPoint(-trackingPadding, -trackingPadding)) ?: return null

        val topRight = mapWindow.screenToWorld(
                ScreenPoint(width + trackingPadding, -trackingPadding)) ?: return null

        val bottomRight = mapWindow.screenToWorld(
                ScreenPoint(width + trackingPadding, height + trackingPadding)) ?: return null

        val bottomLeft = mapWindow.screenToWorld(
                ScreenPoint(-trackingPadding, height + trackingPadding)) ?: return null

        // Besides the four corners, the region carries the zoom, active filters and car numbers
        // that every manager request uses.
        return QuadrilateralRegion(
                topLeft,
                topRight,
                bottomRight,
                bottomLeft,
                cameraController.zoom(),
                activeFilters,
                carNumbers
        )
    }



    /**
     * A null listener gives false; otherwise the listener's own result is returned.
     */
    private fun <T> invokeListener(listener: ((T) -> Boolean)?, data: T): Boolean =
            listener != null && listener(data)

    companion object {
        // Tags given to the layers manager when the main and overlay layers are created.
        const val MAIN_TAG = "drive_main"
        const val OVERLAY_TAG = "drive_overlay"
    }
}
