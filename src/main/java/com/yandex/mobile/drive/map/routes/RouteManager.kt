/*
 * Draws route polylines and optional duration labels on a map layer, and computes a bounding box
 * over all routes for callers that wait for it. showRoutes skips work when the new routes match
 * the stored ones; otherwise it stores them, marks the bounds not ready and, on a fresh MainScope
 * coroutine, grows the bounds over every polyline, runs the queued callbacks, then renders.
 * Rendering replaces the previous line holders and placemarks and, when an animation time is
 * given, animates the lines and reveals the labels halfway through. clear cancels pending work and
 * resets the bounds to ready with a null box.
 */
package com.yandex.mobile.drive.map.routes

import android.animation.ValueAnimator
import android.content.Context
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.BoundingBoxHelper
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.navigation.JamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BoundsAccumulator
import unnamed.ErrorReporter
import unnamed.LabelPoints
import unnamed.MapObjects
import unnamed.PointDistance
import unnamed.PolylineGeometry
import unnamed.R
import unnamed.RouteData
import unnamed.RoutePlacemark
import unnamed.RouteTimeImage

class RouteManager(
    private val context: Context,
    private val routeLayer: MapObjectCollection
) {
    /**
     * colors takes a JamType and returns a color int; distanceIcon is passed to RouteTimeImage for
     * every duration label.
     */
    private class RenderOptions(
        val animationTime: Long,
        val showDuration: Boolean,
        val distanceIcon: Int = R.drawable.map_route_time,
        val colors: (JamType) -> Int
    )

    private val walkingColor = context.getColor(R.color.route_walking)
    private val drivingColor = context.getColor(R.color.route_driving)

    private var animator: ValueAnimator? = null
    private var renderJob: Job? = null
    private var routes: List<RouteData>? = null
    private var lineHolders: List<LineHolder> = emptyList()
    private var placemarks: List<RoutePlacemark> = emptyList()
    private var bounds: BoundingBox? = null
    /**
     * Starts true, so before any routes are shown whenBoundsReady answers at once with a null box;
     * showRoutes sets it false until its coroutine finishes.
     */
    private var boundsReady = true
    private val boundsCallbacks = mutableListOf<(BoundingBox?) -> Unit>()

    private var lastDuration: Double? = null
    private var scope: CoroutineScope? = null

    /**
     * A queued callback runs later inside the showRoutes coroutine, or is dropped by clear or by a
     * newer showRoutes call that clears the queue.
     */
    fun whenBoundsReady(onBoundsReady: (BoundingBox?) -> Unit) {
        if (boundsReady) {
            onBoundsReady(bounds)
        } else {
            boundsCallbacks += onBoundsReady
        }
    }

    fun clear() {
        // Cancelling the scope stops a pending bounds-and-render coroutine, so queued callbacks
        // and rendering never run after clear.
        scope?.cancel()
        animator?.cancel()

        routes = null

        lastDuration = null

        boundsCallbacks.clear()
        bounds = null
        boundsReady = true

        lineHolders.forEach { it.remove() }
        lineHolders = emptyList()
        clearRoutes()
    }

    fun showRoutes(
        routes: List<RouteData>,
        walking: Boolean,
        showDuration: Boolean,
        animationDuration: Long
    ) {
        val renderOptions =
            RenderOptions(animationDuration, showDuration, colors = { if (walking) walkingColor else drivingColor })

        // Skip re-rendering when no route has changed noticeably.
        if (this.routes?.size == routes.size) {
            // A route counts as unchanged only if both versions have polylines with the same point
            // count and equal durations, and no paired points are more than 20 apart by
            // PointDistance. For example, two 100-point routes with one point moved by 25 cause a
            // re-render, and a null polyline on either side always does.
            val rendered = this.routes!!.withIndex()
                .all { (index, prev) ->
                    val current = routes[index]
                    val prevPoints = prev.polyline()?.points
                    val currentPoints = current.polyline()?.points

                    prevPoints != null && currentPoints != null
                            && prevPoints.size == currentPoints.size
                            && prev.duration() == current.duration()
                            && prevPoints.zip(currentPoints)
                        .none { (prevPoint, newPoint) -> PointDistance.between(prevPoint, newPoint) > 20f }
                }
            if (rendered) {
                return
            }
        }

        this.routes = routes

        val points = routes.mapNotNull { it.polyline()?.points }.flatten()
        if (points.isNotEmpty()) {
            boundsCallbacks.clear()
            // Box over all points together, computed synchronously so the coroutine can seed its
            // accumulator with it.
            bounds = BoundingBoxHelper.getBounds(PolylineGeometry.of(Polyline(points)))
            boundsReady = false

            // The older scope is cancelled so a stale coroutine can't overwrite bounds or render
            // routes that were replaced.
            this.scope?.cancel()
            val scope = MainScope()
            this.scope = scope
            scope.launch {
                val boundsAccumulator = BoundsAccumulator().apply { addBounds(bounds) }
                for (route in routes) {
                    boundsAccumulator.addPolyline(route.polyline())
                }
                bounds = boundsAccumulator.build()

                boundsReady = true
                // Callbacks run on the main thread in the order they were queued, then the queue
                // is emptied.
                boundsCallbacks.forEach { it(bounds) }
                boundsCallbacks.clear()

                renderRoutes(scope, routes, renderOptions)
            }
        } else {
            // No polyline points: clear also sets routes back to null, so the next call can't be
            // skipped as unchanged.
            clear()
        }
    }

    private fun clearRoutes() {
        placemarks.forEach { MapObjects.remove(it.mapObject()) }
        placemarks = emptyList()

        renderJob?.cancel()
        renderJob = null
    }

    private fun renderRoutes(
        scope: CoroutineScope,
        routes: List<RouteData>,
        options: RenderOptions
    ) {
        // On an invalid layer the old map objects stay and lineHolders is not replaced.
        if (!routeLayer.isValid) {
            ErrorReporter.report(AssertionError("map_layer_invalid", null))
            return
        }

        lineHolders.forEach { it.remove() }

        clearRoutes()

        val lineHolders = mutableListOf<LineHolder>()
        val timeMut = mutableListOf<RoutePlacemark>()
        // Colors are keyed by ordinal because each route's jams are passed to LineHolder as
        // ordinals.
        val routeColors = JamType.values()
            .associate { it.ordinal to options.colors(it) }

        routes.forEach { routeData ->
            routeData.polyline()?.let { geometry ->
                val lineHolder = LineHolder(
                    geometry,
                    routeLayer,
                    routeColors,
                    routeData.jams().map { it.ordinal },
                    outlineWidth = 0f,
                    prepareForAnimation = options.animationTime > 0L
                )
                lineHolders += lineHolder
                lineHolder.setZIndex(9f)

                val point = LabelPoints.forPolyline(geometry)

                val duration = routeData.duration()
                if (duration != null && options.showDuration && point != null) {
                    val placemark = routeLayer.addPlacemark(
                        point,
                        RouteTimeImage(
                            context,
                            duration,
                            options.colors(JamType.UNKNOWN),
                            options.distanceIcon
                        )
                    )
                    timeMut += RoutePlacemark(placemark)
                    placemark.zIndex = 2011f
                    // When animating, labels start hidden and renderJob shows them later.
                    placemark.isVisible = options.animationTime <= 0L

                    renderJob?.cancel()
                }
            }
        }

        animator?.cancel()
        if (options.animationTime > 0L) {
            animator = LineHolder.Animator(lineHolders, options.animationTime).start()

            // Time labels appear halfway through the line animation.
            renderJob = scope.launch(Dispatchers.Main) {
                // For example, an animationTime of 800 shows the labels after 400.
                delay(options.animationTime / 2)
                timeMut.forEach { it.setVisible(true) }
            }
        }

        // Stored only after building, so the next clearRoutes removes exactly these placemarks.
        this.lineHolders = lineHolders
        this.placemarks = timeMut
    }
}
