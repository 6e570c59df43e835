/*
 * Picks which cars in a map viewport to return for clustering. Cars and extra points are filtered
 * to the bounds off the main thread. Visible cars are then projected to screen pixels on the main
 * thread and compared pairwise. Cars come back only when there are more than the threshold, or
 * when two of them lie closer than 25 dp on screen.
 */
package com.yandex.mobile.drive.map.cars

import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.map.view.MapView
import kotlin.math.hypot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ErrorReporter
import unnamed.MapBounds
import unnamed.dpToPx
import unnamed.isFinite
import unnamed.isInsideQuadrangle

class ClusterCarsRetriever(private val map: MapView) {

    private suspend fun filterVisibleCars(bounds: MapBounds, cars: Collection<Car>) =
        withContext(Dispatchers.Default) {
            cars.filter { it.point != null && it.point.isInsideQuadrangle(bounds) }
        }

    private suspend fun filterVisiblePoints(bounds: MapBounds, points: List<Point>) =
        withContext(Dispatchers.Default) {
            points.filter { it.isInsideQuadrangle(bounds) }
        }

    suspend fun retrieveClusterCars(
        cars: List<Car>,
        bounds: MapBounds,
        points: List<Point>,
        clusterThreshold: Int
    ): List<Car> {
        val visibleCars = filterVisibleCars(bounds, cars)
        val visiblePoints = filterVisiblePoints(bounds, points)

        // The result is empty here only when nothing is visible. Visible points with no visible
        // cars fall through, and the distance check then yields false.
        if (visibleCars.isEmpty() && visiblePoints.isEmpty()) {
            return emptyList()
        }

        // Above the threshold, the pairwise check is skipped; with threshold 3 and 4 visible cars,
        // all four are returned.
        if (visibleCars.size > clusterThreshold) {
            return visibleCars
        }

        val intent = isDistanceLessThan(visibleCars, dpToPx(25))
        return if (intent) visibleCars else emptyList()
    }

    /**
     * Метод проверяющий, что расстояние между точками менее переданной величины
     */
    private suspend fun isDistanceLessThan(cars: List<Car>, minDistance: Double): Boolean {
        // Projection reads the map window, so it runs on the main thread. Cars with no point or a
        // non-finite point are dropped.
        val screenPoints = withContext(Dispatchers.Main) {
            cars.mapNotNull { car -> car.point?.let { toScreenPoint(it) } }
        }

        return withContext(Dispatchers.IO) {
            // Each pair is compared once, so with fewer than two screen points the result is
            // false.
            screenPoints.indices.forEach { i ->
                for (y in (i + 1) until screenPoints.size) {
                    if (y != i && hypot(
                            (screenPoints[i].x - screenPoints[y].x).toDouble(),
                            (screenPoints[i].y - screenPoints[y].y).toDouble()
                        ) < minDistance
                    ) {
                        return@withContext true
                    }
                }
            }
            false
        }
    }

    private fun toScreenPoint(point: Point): ScreenPoint? {
        // Non-finite coordinates are reported and skipped rather than projected.
        if (!point.isFinite) {
            ErrorReporter.report(AssertionError("non-finite point", null))
            return null
        }

        return map.mapWindow.worldToScreen(point)
    }
}
