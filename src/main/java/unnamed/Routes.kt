/*
 * Routes of the drive map: one route type (line, time in seconds, jams per segment) for the
 * providers, the handlers and the route manager; the registry of the route provider the SDK
 * plugin registers; the route's time label and placemark.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.navigation.JamType
import com.yandex.runtime.image.ImageProvider

class RouteData(val polyline: Polyline?, val time: Long?, val jams: List<JamType>) {
    fun polyline() = polyline

    fun duration() = time

    fun jams() = jams
}

typealias RouteInfo = RouteData
typealias RouteResult = RouteData

object RouteFactory {
    fun create(polyline: Polyline) = RouteData(polyline, null, emptyList())
}

/** Finds routes through the map SDK's routers. */
interface RouteProvider {
    suspend fun getDrivingRoutes(points: List<Point>, initialAzimuth: Double?, count: Int): List<RouteResult>

    suspend fun getWalkingRoute(from: Point, to: Point): RouteResult?
}

/** The route provider registered last. */
object ProviderRegistry {
    @Volatile
    internal var routeProvider: RouteProvider? = null

    fun register(provider: RouteProvider) {
        routeProvider = provider
    }

    /** The image providers in use. */
    val messagingSdk = ImageProviderTracker
}

object RouteServiceHolder {
    fun instance(): RouteProvider? = ProviderRegistry.routeProvider
}

/** The placemark of a route's time label. */
class RoutePlacemark(private val placemark: PlacemarkMapObject) {
    fun mapObject() = placemark

    fun setVisible(visible: Boolean) {
        if (placemark.isValid) placemark.isVisible = visible
    }
}

/** A route's time as a label: "N min" on the route's colour. */
class RouteTimeImage(
    private val context: Context,
    private val duration: Long,
    private val color: Int,
    private val icon: Int,
) : ImageProvider(true) {
    private val text = "${(duration + 59) / 60} min"

    override fun getId() = "route_time:$text:$color"

    override fun getImage(): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 14.dpToPx()
            this.color = Color.WHITE
        }
        val padding = 8.dpToPx()
        val width = (paint.measureText(text) + 2 * padding).toInt().coerceAtLeast(1)
        val height = (paint.textSize + 2 * padding).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(color)
            drawText(text, padding, height - padding, paint)
        }
        return bitmap
    }
}
