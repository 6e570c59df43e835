/*
 * End-to-end Robolectric tests that drive the map plugins through a FlutterEngine, with DartSide
 * acting as the Dart end of the channels. A test creates a map view over drive_map_views and sends
 * typed commands on that view's map_view_<id> channel. Everything the view sends back is collected
 * into the messages list and read through sent and awaitSent. Car and fueling tests also start a
 * local DriveBackend from examples/fleet.json and point the native features config at it; the
 * @After hook stops it. Other tests cover the address geocoder, routing, lending a shown map's
 * window, offscreen screenshots and long taps.
 */
package com.yandex.mobile.drive.map

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngine
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.drive.DriveBackend

/** The drive map's jobs through the app's engine: a map view and its map_view_<id> channel. */
@RunWith(RobolectricTestRunner::class)
class MapViewsPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val engine = FlutterEngine(app)
    private val dart = DartSide(engine)
    /**
     * Every map_view message received, in arrival order; reads and writes both lock it, so they
     * never interleave.
     */
    private val messages = mutableListOf<Map<*, *>>()
    /**
     * Set only by startBackend; tests without a backend leave it null, and stopBackend then does
     * nothing.
     */
    private var backend: DriveBackend? = null

    @After
    fun stopBackend() {
        backend?.stop()
    }

    private fun create(args: Map<String, Any>): String {
        // Asks drive_map_views for a new view; the reply value is its id.
        val reply = dart.call("drive_map_views", "create", args)
        val id = reply.value as String
        // Subscribes before returning, so no message the view sends later is missed.
        dart.receive("map_view_$id") { synchronized(messages) { messages += it as Map<*, *> } }
        return id
    }

    /**
     * Each view command is a map of type and data; the reply's value is returned, and rejected
     * commands in these tests answer null.
     */
    private fun send(id: String, type: String, data: Any? = null) = dart.send("map_view_$id", mapOf("type" to type, "data" to data)).value

    /**
     * Tilt and azimuth are fixed at 0, and animate is false.
     */
    private fun camera(id: String, lat: Double, lon: Double, zoom: Int) =
        send(id, "map/set_camera_position", mapOf("lat" to lat, "lon" to lon, "zoom" to zoom, "tilt" to 0, "azimuth" to 0, "animate" to false))

    /**
     * downTime is fixed at 1000, so eventTime minus 1000 is the press length; the default point is
     * the centre of a 1080 x 1920 view.
     */
    private fun touch(id: String, action: String, time: Long, x: Int = 540, y: Int = 960) = dart.call("drive_map_views", "touch",
        mapOf("mapId" to id, "action" to action, "x" to x, "y" to y, "downTime" to 1000L, "eventTime" to time))

    /**
     * Returns the data of every collected message of the given type, in order.
     */
    private fun sent(type: String) = synchronized(messages) { messages.filter { it["type"] == type }.map { it["data"] } }

    /** Runs the main looper in real time until a message of the type comes. */
    private fun awaitSent(type: String, count: Int = 1): List<Any?> {
        DartSide.await(5000) { sent(type).size >= count }
        return sent(type)
    }

    private fun startBackend(): DriveBackend {
        // The path is relative to the working directory of the test run.
        val fleet = JSONObject(File("examples/fleet.json").readText())
        return DriveBackend(fleet).also {
            // The backend is stored before the config call, so @After stops it even if a later
            // step fails.
            backend = it
            dart.call("drive_native_features", "setConfig", mapOf("host" to it.url))
        }
    }

    @Test
    fun cameraCommandsAnswerWithTheProjectionOfTheView() {
        val id = create(mapOf("width" to 1080, "height" to 1920))
        // The first view created on this engine gets id "0".
        assertEquals("0", id)
        // An accepted command answers with an empty string.
        assertEquals("", camera(id, 55.75, 37.62, 12))
        // The third point has a non-numeric latitude.
        val toScreen = send(id, "map/world_to_screen", mapOf("points" to listOf(
            mapOf("lat" to 55.75, "lon" to 37.62), mapOf("lat" to 55.76, "lon" to 37.64), mapOf("lat" to "x", "lon" to 1))))
        val points = (toScreen as Map<*, *>)["points"] as List<*>
        // The malformed point is dropped rather than failing the call, which leaves 2 of the 3
        // points.
        assertEquals(2, points.size)
        // The camera target lands on the view centre, (540, 960).
        assertEquals(mapOf("x" to 540.0, "y" to 960.0), points[0])
        // Round trip: the screen point of (55.76, 37.64) maps back to it within 1e-6.
        val back = send(id, "map/screen_to_world", mapOf("points" to listOf(points[1]))) as Map<*, *>
        val world = (back["points"] as List<*>)[0] as Map<*, *>
        assertEquals(55.76, world["lat"] as Double, 1e-6)
        assertEquals(37.64, world["lon"] as Double, 1e-6)

        assertEquals("", send(id, "map/set_camera_bounds",
            mapOf("sw_lat" to 55.70, "sw_lon" to 37.50, "ne_lat" to 55.80, "ne_lon" to 37.70, "animate" to false)))
        val region = send(id, "map/visible_region") as Map<*, *>
        val topLeft = region["topLeft"] as Map<*, *>
        val bottomRight = region["bottomRight"] as Map<*, *>
        // The bounds fit the window: the wider side (longitude) fills it.
        assertEquals(37.50, topLeft["lon"] as Double, 1e-6)
        assertEquals(37.70, bottomRight["lon"] as Double, 1e-6)
        // So the visible latitude reaches beyond 55.80 and below 55.70.
        assertTrue((topLeft["lat"] as Double) > 55.80 && (bottomRight["lat"] as Double) < 55.70)
        // Moving the camera also pushed a map/camera_move message to the Dart end.
        assertEquals("map/camera_move", messages.last { it["type"] == "map/camera_move" }["type"])

        // An unknown command type answers null.
        assertNull(send(id, "map/fly_away", emptyMap<String, Any>()))
        // A camera position that lacks its other fields also answers null.
        assertNull(send(id, "map/set_camera_position", mapOf("lat" to 55.75)))
        dart.call("drive_map_views", "dispose", mapOf("mapId" to id))
        // After dispose the id names no view, so commands answer null.
        assertNull(send(id, "map/visible_region"))
    }

    @Test
    fun aFuelingStationUpdateShowsItsRouteAndFitsTheCameraToIt() {
        val id = create(mapOf("width" to 1080, "height" to 1920))
        // The camera starts away from the station, so a later fit shows up as a move.
        camera(id, 55.0, 37.0, 10)
        val update = """{"layer": "fuelingStation", "station": {"id": "st1", "location": "37.615 55.755"}, "show_route": true,
            "route": [[37.60, 55.74], [37.62, 55.76]], "time": 300}"""
        // Updates of a layer that is off are dropped.
        send(id, "updateLayer", mapOf("data" to update))
        // The last camera move still has latitude 55.0, so the first update did not move the
        // camera.
        assertEquals(55.0, ((sent("map/camera_move").last() as Map<*, *>)["point"] as Map<*, *>)["lat"] as Double, 1e-9)
        send(id, "setLayerVisible", mapOf("layer" to "fuelingStation", "visible" to true))
        send(id, "updateLayer", mapOf("data" to update))
        DartSide.await(2000) { false }
        val fitted = (sent("map/camera_move").last() as Map<*, *>)["point"] as Map<*, *>
        // The fit centres on the route, given as lon then lat: latitude near the midpoint of 55.74
        // and 55.76, longitude the midpoint of 37.60 and 37.62.
        assertEquals(55.75, fitted["lat"] as Double, 1e-3)
        assertEquals(37.61, fitted["lon"] as Double, 1e-6)
        // An update for an unknown layer answers null.
        assertNull(send(id, "updateLayer", mapOf("data" to """{"layer": "bus"}""")))
    }

    @Test
    fun addressesAreSuggestedResolvedAndFoundByTheGeocoder() {
        // The fake search backend is a static list of two places: a plain address, and a business
        // that carries a context.
        com.yandex.mapkit.search.SearchManager.places = listOf(
            com.yandex.mapkit.search.Place("Tverskaya street, 1", "Moscow, Tverskaya street, 1",
                com.yandex.mapkit.geometry.Point(55.7566, 37.6145), "geo:1"),
            com.yandex.mapkit.search.Place("Lukoil", "Moscow, Leninsky avenue, 30",
                com.yandex.mapkit.geometry.Point(55.71, 37.58), "org:2", business = true, context = "entrance-1"),
        )
        // The upper-case text still matches the second place's subtitle, so matching ignores case;
        // the first place does not match.
        val suggests = dart.call("drive_map_address", "getAddressSuggests", mapOf("text" to "LENINSKY", "lat" to 55.75, "lon" to 37.62))
        // The hint is the distance from the given point: about 4.45 km north-south and 2.5 km
        // east-west, so about 5.1 km.
        assertEquals("success [{action=search, hint=5.1 km, subtitle=Moscow, Leninsky avenue, 30, title=Lukoil, uri=org:2}]", suggests.toString())
        val resolved = dart.call("drive_map_address", "resolveAddress", mapOf("uri" to "org:2")).value as Map<*, *>
        assertEquals("entrance-1", resolved["context"])
        // A point within about 0.0001 degrees of the first place, at zoom 18, finds that place.
        val found = dart.call("drive_map_address", "searchAddress", mapOf("lat" to 55.7567, "lon" to 37.6146, "zoom" to 18)).value as Map<*, *>
        assertEquals("Moscow, Tverskaya street, 1", found["subtitle"])
        // About 0.043 degrees (some 4.8 km) north nothing is found, and the call still succeeds,
        // with null.
        assertEquals("success null", dart.call("drive_map_address", "searchAddress", mapOf("lat" to 55.80, "lon" to 37.6146, "zoom" to 18)).toString())
        // The key is "url", not "uri", so the call fails with invalid_input.
        assertEquals("error invalid_input: null", dart.call("drive_map_address", "resolveAddress", mapOf("url" to "org:2")).toString())
    }

    @Test
    fun routesComeFromTheProviderTheSdkPluginRegisters() {
        val id = create(mapOf("width" to 1080, "height" to 1920))
        val from = mapOf("lat" to 55.75, "lon" to 37.62)
        val driving = send(id, "map/route", mapOf("start" to from, "finish" to mapOf("lat" to 55.76, "lon" to 37.64), "azimuth" to 90)) as Map<*, *>
        // The route comes back as just its start and finish points.
        assertEquals(listOf(from, mapOf("lat" to 55.76, "lon" to 37.64)), driving["route"])
        // About 1.67 km at 30 km/h with traffic.
        assertEquals(200L, (driving["time"] as Number).toLong())
        val walking = send(id, "map/route", mapOf("start" to from, "finish" to mapOf("lat" to 55.751, "lon" to 37.622), "means" to "pedestrian")) as Map<*, *>
        // With means pedestrian, this shorter trip takes 120.
        assertEquals(120L, (walking["time"] as Number).toLong())
        // Without a finish, the command answers null.
        assertNull(send(id, "map/route", mapOf("start" to from)))
    }

    @Test
    fun routeDurationsByCarOrOnFoot() {
        val from = mapOf("lat" to 55.75, "lon" to 37.62)
        val to = mapOf("lat" to 55.76, "lon" to 37.64)
        assertEquals("success 200", dart.call("drive_map_routing", "route/duration", mapOf("from" to from, "to" to to, "method" to "car")).toString())
        // The same trip takes 1205 on foot against 200 by car.
        assertEquals("success 1205", dart.call("drive_map_routing", "route/duration", mapOf("from" to from, "to" to to, "method" to "walk")).toString())
        // An unknown method is not an error: the call succeeds with null.
        assertEquals("success null", dart.call("drive_map_routing", "route/duration", mapOf("from" to from, "to" to to, "method" to "bike")).toString())
        // A missing "to" is an error, invalid_message.
        assertEquals("error invalid_message: null", dart.call("drive_map_routing", "route/duration", mapOf("from" to from, "method" to "walk")).toString())
    }

    @Test
    fun theShownMapsWindowIsLentToOneViewAtATimeWithItsTouches() {
        // Before any map platform view exists, there is nothing to lend.
        assertEquals("error no_map: no map is shown", dart.call("drive_map_views", "acquireLease", mapOf("width" to 360, "height" to 640)).toString())
        // A throwaway plugin whose only job is to capture the engine's plugin binding, and through
        // it the platform view registry.
        val binding = object : io.flutter.embedding.engine.plugins.FlutterPlugin {
            lateinit var binding: io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
            override fun onAttachedToEngine(binding: io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding) {
                this.binding = binding
            }
            override fun onDetachedFromEngine(binding: io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding) {}
        }.also { engine.plugins.add(it) }.binding
        // The map platform view comes from the registry's factory; laying it out gives it the 360
        // x 640 size the lease asks for.
        val view = binding.platformViewRegistry.getFactory("flutter_yandex_mapkit/MapView").create(app, 1, null).view!!
        view.layout(0, 0, 360, 640)
        val lease = dart.call("drive_map_views", "acquireLease", mapOf("width" to 360, "height" to 640)).value as String
        // The lease is the name of a map_view channel for that view, here map_view_0.
        assertEquals("map_view_0", lease)
        dart.receive(lease) { synchronized(messages) { messages += it as Map<*, *> } }
        assertEquals("", dart.send(lease, mapOf("type" to "map/set_camera_position",
            "data" to mapOf("lat" to 55.75, "lon" to 37.62, "zoom" to 12, "tilt" to 0, "azimuth" to 0, "animate" to false))).value)
        val touches = mutableListOf<Any?>()
        // Installs a Dart-end handler on drive_map_views that records what native sends on it.
        dart.handle("drive_map_views") { touches += it.arguments; null }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 90f, 160f, 0))
        DartSide.idle()
        // The touch arrives with action 0, which is ACTION_DOWN, and the view coordinates as
        // doubles.
        assertEquals(listOf(mapOf("action" to 0, "x" to 90.0, "y" to 160.0)), touches)
        dart.call("drive_map_views", "releaseLease")
        // After release, the leased channel answers null.
        assertNull(dart.send(lease, mapOf("type" to "map/visible_region")).value)
    }

    @Test
    fun anOffscreenMapLoadsAndShootsAJpegOfItsWindow() {
        val id = create(mapOf("width" to 64, "height" to 48, "offscreenMapId" to "shot"))
        // offscreenMapId becomes the view's id.
        assertEquals("shot", id)
        assertTrue(send(id, "map/await_loaded", mapOf("timeout" to 1000)) is Number)
        val jpeg = send(id, "map/screenshot") as ByteArray
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.take(2))
        // A view created without offscreenMapId gives no screenshot.
        assertNull(send(create(mapOf("width" to 64, "height" to 48)), "map/screenshot"))
    }

    @Test
    fun aLongPressOnTheViewIsALongTapAtItsWorldPoint() {
        val id = create(mapOf("width" to 1080, "height" to 1920))
        camera(id, 55.75, 37.62, 12)
        touch(id, "down", 1000)
        touch(id, "up", 1100)
        // Released after 100 ms, the press sends no long tap.
        assertTrue(sent("map/long_tap").isEmpty())
        touch(id, "down", 1000)
        touch(id, "up", 1600)
        // Held for 600 ms, the press sends one long tap, so the threshold lies between 100 and 600
        // ms.
        val at = sent("map/long_tap").single() as Map<*, *>
        // The press was at the centre, so the long tap's world point is the camera target.
        assertEquals(55.75, at["lat"] as Double, 1e-9)
        assertEquals(37.62, at["lon"] as Double, 1e-9)
    }

    @Test
    fun carsOfTheViewComeFromTheBackendAndFollowItsFleet() {
        val server = startBackend()
        val id = create(mapOf("width" to 1080, "height" to 1920))
        // The camera is at zoom 17, centred on the first car.
        camera(id, 55.7512, 37.6184, 17)
        send(id, "setLayerVisible", mapOf("layer" to "cars", "visible" to true))
        val points = awaitSent("map/filtered_map_points")
        // A single message holding a batch with both cars' points.
        assertEquals(listOf(listOf(mapOf("lat" to 55.7512, "lon" to 37.6184), mapOf("lat" to 55.7513, "lon" to 37.6185))), points)
        // The first cars request asks for at most 100 cars with no_selected=1; the URL is the
        // failure message.
        assertTrue(server.requests[0], server.requests[0].contains("limit=100") && server.requests[0].contains("no_selected=1"))
        // Their pins are drawn: the cars on screen, 25 dp apart or less, make the local cluster.
        DartSide.await(5000) { sent("map/local_cluster").contains(listOf("A001AA77", "B002BB77")) }
        // The failure message lists every local cluster sent, in case the wait ran out.
        assertTrue(sent("map/local_cluster").toString(), sent("map/local_cluster").contains(listOf("A001AA77", "B002BB77")))

        send(id, "map/add_car_position_listener", mapOf("car_number" to "A001AA77"))
        // Adding a listener reports the car's current position straight away.
        assertEquals(mapOf("car_number" to "A001AA77", "point" to mapOf("lat" to 55.7512, "lon" to 37.6184)),
            sent("map/listened_car_position_changed").last())
        // The fleet is changed on the live server, so the next request sees the car moved.
        server.fleet = JSONObject("""{"cars": [{"number": "A001AA77", "location": {"lat": 55.7515, "lon": 37.6190}}]}""")
        // Six seconds of main looper time give room for the next fleet request.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(6000))
        awaitSent("map/listened_car_position_changed", 2)
        assertEquals(mapOf("car_number" to "A001AA77", "point" to mapOf("lat" to 55.7515, "lon" to 37.619)),
            sent("map/listened_car_position_changed").last())
        // Icon downloads are skipped when picking the last cars request.
        val carsRequest = server.requests.last { !it.startsWith("/icons/") }
        // Later requests ask for up to 4000 cars, against the first request's 100.
        assertTrue(carsRequest, carsRequest.contains("limit=4000"))
    }

    @Test
    fun filtersNarrowTheCarsAndATapOnAPinSelectsItsCar() {
        val server = startBackend()
        val id = create(mapOf("width" to 1080, "height" to 1920))
        camera(id, 55.7512, 37.6184, 17)
        send(id, "setLayerVisible", mapOf("layer" to "cars", "visible" to true))
        awaitSent("map/filtered_map_points")
        // One filter group, holding filter id 1.
        send(id, "apply_filters", mapOf("ids" to listOf(listOf(1))))
        awaitSent("map/filtered_map_points", 2)
        val carsRequest = server.requests.last { !it.startsWith("/icons/") }
        // The request carries filter 1's name, electric.
        assertTrue(carsRequest, carsRequest.contains("filters=electric"))
        // Only the second car's point remains, so B002BB77 is the car that matches the filter.
        assertEquals(listOf(mapOf("lat" to 55.7513, "lon" to 37.6185)), sent("map/filtered_map_points").last())

        // One px right of and two up from the centre, towards B002BB77, which lies just north-east
        // of the camera target.
        touch(id, "down", 1000, 541, 958)
        touch(id, "up", 1100, 541, 958)
        val selected = awaitSent("map/cars_selected").single() as List<*>
        // The selection is a list with one entry, whose car number is B002BB77.
        assertEquals("B002BB77", ((selected.single() as Map<*, *>)["car"] as Map<*, *>)["number"])
    }

    @Test
    fun fuelingShowsTheStationsAndATapSelectsOne() {
        startBackend()
        val id = create(mapOf("width" to 1080, "height" to 1920))
        // Fine location is granted and a GPS fix is set near the station before the layer is
        // shown.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.753; longitude = 37.62; time = 1000 })
        camera(id, 55.755, 37.615, 16)
        send(id, "setLayerVisible", mapOf("layer" to "fueling", "visible" to true))
        DartSide.await(3000) { false }
        // A short tap at the centre, where the camera is.
        touch(id, "down", 1000)
        touch(id, "up", 1100)
        val station = awaitSent("map/station_selected").single() as Map<*, *>
        assertEquals("st1", station["id"])
        // The location string is longitude first, then latitude, and matches the camera target
        // (55.755, 37.615).
        assertEquals("37.615 55.755", station["location"])
    }
}
