/*
 * Drives the map plugin through a Flutter engine under Robolectric. A Dart-side driver sends
 * method-channel calls, and each reply reads as "success …", "error …" or "notImplemented". The
 * advert layer needs a platform map view to exist before "init" succeeds. The event test sets
 * three reporter lambdas and an ignored-event set, both held statically, and the traffic test
 * checks that channel calls flip the data collection flag.
 */
package unnamed

import com.yandex.mapkit.internal.datacollect.DataCollect
import com.yandex.runtime.recording.EventLoggingFactory
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlutterYandexMapkitPluginTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own application,
     * engine and driver.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val engine = FlutterEngine(app)
    private val dart = DartSide(engine)

    @Test
    fun registrantAddsThePluginWhoseMapViewTheAdvertLayerUses() {
        // Building the engine is enough to register the plugin; no call is made first.
        assertTrue(engine.plugins.has(FlutterYandexMapkitPlugin::class.java))
        // No map view shown yet: "init" has no map window to put the layer on.
        val noMap = dart.call(ADVERT, "init", "advert-1").toString()
        assertTrue(noMap, noMap.startsWith("error error: MapHolder holds nothing"))

        val view = mapOf("id" to 0, "viewType" to "flutter_yandex_mapkit/MapView", "width" to 360.0, "height" to 640.0)
        // Creating platform view 0 of the map view type at 360 by 640 replies with the view's id,
        // and from then on the holder has a map.
        assertEquals("success 0", dart.call("flutter/platform_views", "create", view).toString())
        // The same "init" that failed above now succeeds because the view exists.
        assertEquals("success null", dart.call(ADVERT, "init", "advert-1").toString())
        val points = listOf(mapOf("lat" to 55.75, "lon" to 37.61), mapOf("lat" to 55.76, "lon" to 37.64))
        val route = mapOf("points" to points)
        assertEquals("success null", dart.call(ADVERT, "setRouteGeometry", route).toString())
        // Position is a segment index plus a fraction along that segment, here halfway along the
        // first one.
        assertEquals("success null",
            dart.call(ADVERT, "setPosition", mapOf("segmentIndex" to 0, "segmentPosition" to 0.5)).toString())
        // A method name the layer's handler does not know gets notImplemented rather than an
        // error.
        assertEquals("notImplemented", dart.call(ADVERT, "hide").toString())
    }

    @Test
    fun runtimeEventLogEventsReachTheMapkitReporterUnlessIgnored() {
        val reported = mutableListOf<String>()
        // Each lambda prefixes its own channel name, so the list shows which of the three
        // reporters got each event.
        FlutterYandexMapkitPlugin.setEventReporters(
            { event, data -> reported += "mapkit_event/$event $data" },
            { event, data -> reported += "mapkit_plugin_event/$event $data" },
            { event, data -> reported += "mapkit_assert_event/$event $data" }
        )
        // The ignored set is shared static state, so it is emptied again below for later tests.
        EventLogBridge.ignoredEvents = setOf("noise")
        val log = EventLoggingFactory.getEventLogging()
        // This event reaches the first reporter with its data printed as {count=12}, while "noise"
        // below is dropped.
        log.logEvent("tiles_loaded", mapOf("count" to "12"))
        log.logEvent("noise", mapOf())
        // Plugin events go to the second reporter.
        EventLogBridge.dispatchPluginEvent("load", mapOf("ms" to "40"))
        EventLogBridge.ignoredEvents = emptySet()
        assertEquals(
            listOf("mapkit_event/tiles_loaded {count=12}", "mapkit_plugin_event/load {ms=40}"), reported)
    }

    @Test
    fun trafficCollectionSwitchesDataCollection() {
        // Start and stop answer with a null success and leave their effect in the static
        // collection flag.
        assertEquals("success null", dart.call("traffic_collection", "startTrafficCollection").toString())
        assertTrue(DataCollect.isCollectingTrafficData)
        assertEquals("success null", dart.call("traffic_collection", "stopTrafficCollection").toString())
        assertEquals(false, DataCollect.isCollectingTrafficData)
        assertEquals("notImplemented", dart.call("traffic_collection", "pause").toString())
    }

    private companion object {
        const val ADVERT = "advert_layer"
    }
}
