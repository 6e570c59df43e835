/*
 * Robolectric tests for the drive map's building blocks, each test getting a fresh 1080 x 1920
 * MapWindow and a MapView on it. They check the Web Mercator projection and its rotation by
 * azimuth, and which car layer shows at which zoom. They also check how active filter groups
 * become the cars query, that a tap reaches the pin of the higher layer, a quadrilateral region's
 * containment rule and that a new route replaces the drawn one. The look helper moves the camera,
 * and expected screen points are measured from the window centre, (540, 960).
 */
package com.yandex.mobile.drive.map

import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapWindow
import com.yandex.mobile.drive.map.cars.CarList
import com.yandex.mobile.drive.map.content.pin.CarsLayer
import com.yandex.mobile.drive.map.handlers.FiltersService
import com.yandex.mobile.drive.map.view.MapView
import android.view.MotionEvent
import com.yandex.runtime.image.ImageProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FilterGroup
import unnamed.LayersManager
import unnamed.MapLayerFactory
import unnamed.QuadrilateralRegion
import unnamed.TappableMapLayer

/** Rules the drive map's jobs rest on: projection, zoom thresholds, the filter query, layer order. */
@RunWith(RobolectricTestRunner::class)
class MapRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val window = MapWindow(1080, 1920)
    /**
     * The view has the window's size, so both have their centre at (540, 960).
     */
    private val view = MapView(app, window, LayersManager(), null, 1080, 1920)

    /**
     * Tilt is fixed at 0, so only the centre, the zoom and the azimuth vary between tests.
     */
    private fun look(lat: Double, lon: Double, zoom: Float, azimuth: Float = 0f) =
        window.map.move(com.yandex.mapkit.map.CameraPosition(Point(lat, lon), zoom, azimuth, 0f))

    @Test
    fun projectionIsWebMercatorAroundTheCameraAndTurnsWithTheAzimuth() {
        look(0.0, 0.0, 0f)
        // At zoom 0 the world is 256 px wide: 90 degrees east is 64 px right of the centre.
        val east = window.worldToScreen(Point(0.0, 90.0))!!
        // The camera target projects to the window centre: 540 = 1080 / 2. A point on the equator
        // stays at y 960 = 1920 / 2.
        assertEquals(540f + 64f, east.x, 1e-3f)
        assertEquals(960f, east.y, 1e-3f)
        // Mercator stretches latitude: 60 N is further up than 60 * 256 / 360 px.
        assertTrue(960f - window.worldToScreen(Point(60.0, 0.0))!!.y > 60 * 256 / 360f)
        // A window point beyond the poles has no world point.
        assertNull(window.screenToWorld(ScreenPoint(540f, -1000f)))
        // Turned 90 degrees, east is up.
        look(0.0, 0.0, 0f, 90f)
        val up = window.worldToScreen(Point(0.0, 90.0))!!
        assertEquals(540f, up.x, 1e-3f)
        // Rotated, x returns to the centre and the 64 px offset moves onto y, upward.
        assertEquals(960f - 64f, up.y, 1e-3f)
        // screenToWorld inverts the rotated projection: the point maps back to longitude 90.
        val back = window.screenToWorld(up)!!
        assertEquals(90.0, back.longitude, 1e-6)
    }

    @Test
    fun carLayersSwitchAtZoom14AndAHalfAnd16() {
        // Four layers split by zoom; updateVisibility takes two flags and a zoom.
        val layers = CarsLayer(view)
        fun shown() = listOf(layers.lowZoomLayer, layers.aboveLowZoomLayer, layers.midZoomLayer, layers.highZoomLayer)
            .map { it.isVisible() }
        // At 14.5 only the low zoom layer shows, so 14.5 still counts as low.
        layers.updateVisibility(true, true, 14.5f)
        assertEquals(listOf(true, false, false, false), shown())
        layers.updateVisibility(true, true, 15f)
        // At 15 the above-low layer and the mid layer show together.
        assertEquals(listOf(false, true, true, false), shown())
        layers.updateVisibility(true, false, 16f)
        // With the second flag false, only the above-low layer stays at 16; the mid and high
        // layers depend on that flag.
        assertEquals(listOf(false, true, false, false), shown())
        layers.updateVisibility(true, true, 16f)
        // At 16, with both flags set, the high layer takes the mid layer's place.
        assertEquals(listOf(false, true, false, true), shown())
        layers.updateVisibility(false, true, 16f)
        // A false first flag hides all four layers.
        assertEquals(listOf(false, false, false, false), shown())
    }

    @Test
    fun theFilterQueryJoinsKnownNamesByGroup() = runBlocking {
        val filters = FiltersService(view)
        filters.activate(listOf(FilterGroup(listOf(1))))
        // While filtersFlow holds no names, the query is null even with a group active.
        assertNull("no filters known yet", filters.query.first())
        filters.filtersFlow.value = listOf(CarList.FilterDto().apply { id = 1; name = "electric" },
            CarList.FilterDto().apply { id = 2; name = "child_seat" })
        // Id 9 has no known name and is simply dropped.
        filters.activate(listOf(FilterGroup(listOf(1, 2, 9)), FilterGroup(listOf(2))))
        // Names within a group are joined with "*" and groups with ",": (1, 2, 9) gives
        // electric*child_seat and (2) gives child_seat.
        assertEquals("electric*child_seat,child_seat", filters.query.first())
        filters.activate(emptyList())
        // No active groups gives null, not an empty string.
        assertNull(filters.query.first())
    }

    @Test
    fun aTapGoesToThePinOfTheHigherLayerAndRegionsHoldTheirInside() {
        look(55.75, 37.62, 15f)
        // Both layers hang off the view's user layer; 1011 against 1009 puts high above low.
        val low = TappableMapLayer(MapLayerFactory.create(view.userLayer, 1009))
        val high = TappableMapLayer(MapLayerFactory.create(view.userLayer, 1011))
        val image = ImageProvider.fromBitmap(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888))
        val tapped = mutableListOf<String>()
        val point = Point(55.75, 37.62)
        // The high layer's pin is added first: order of adding does not beat z-order.
        high.addPlacemark(point, image, animate = false)!!.also { p -> high.registerTapListener(p) { _, _ -> tapped += "high"; true } }
        low.addPlacemark(point, image, animate = false)!!.also { p -> low.registerTapListener(p) { _, _ -> tapped += "low"; true } }
        // A down and an up 100 ms apart at the window centre, where the camera target and both
        // pins are.
        fun tap() {
            window.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540f, 960f, 0))
            window.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 540f, 960f, 0))
        }
        tap()
        // Hiding the high layer lets the next tap reach the low layer's pin.
        high.updateVisibility(false, false)
        tap()
        // Each tap reached one pin only: the first reached high, the second low.
        assertEquals(listOf("high", "low"), tapped)

        // The corners run clockwise from the north-west and span latitudes 55 to 56 and longitudes
        // 37 to 38.
        val region = QuadrilateralRegion(Point(56.0, 37.0), Point(56.0, 38.0), Point(55.0, 38.0), Point(55.0, 37.0),
            15f, emptyList(), emptyList())
        assertTrue(region.contains(point))
        // Longitude 38.5 lies east of the region.
        assertFalse(region.contains(Point(55.75, 38.5)))
        // A null point is never inside.
        assertFalse(region.contains(null))
    }

    @Test
    fun aChangedRouteReplacesTheDrawnLineAndClearRemovesIt() {
        // Counts the polylines drawn on the user layer.
        fun lines() = view.userLayer.children.count { it is com.yandex.mapkit.map.PolylineMapObject }
        // Builds route data along longitude 37.6 through the given latitudes.
        fun route(vararg lat: Double) = unnamed.RouteData(com.yandex.mapkit.geometry.Polyline(lat.map { Point(it, 37.6) }), null, emptyList())
        view.routeManager.showRoutes(listOf(route(55.70, 55.71)), walking = false, showDuration = false, animationDuration = 0)
        io.flutter.driver.DartSide.idle()
        // A second route, on different points, must replace the first line and not be added next
        // to it.
        view.routeManager.showRoutes(listOf(route(55.75, 55.76)), walking = false, showDuration = false, animationDuration = 0)
        io.flutter.driver.DartSide.idle()
        assertEquals(1, lines())
        view.routeManager.clear()
        // clear removes the line with no idle step in between.
        assertEquals(0, lines())
    }
}
