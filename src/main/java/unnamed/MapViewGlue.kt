/*
 * What MapViewManager works with: the map SDK session, sizes, the entry of one map view, the map
 * drawn into a Flutter texture, and the app's location from Android's location manager.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.SurfaceTexture
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.MapWindow
import com.yandex.mobile.drive.map.MapMessenger
import com.yandex.mobile.drive.map.view.MapView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.view.TextureRegistry
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

typealias ChannelMessenger = BinaryMessenger

/** The map SDK's session for the app: started before the first map, stopped after the last. */
class MapKitSession(private val app: Application) {
    private var started = false

    fun isStarted() = started

    fun start() {
        MapKitFactory.getInstance().onStart()
        started = true
    }

    fun stop() {
        MapKitFactory.getInstance().onStop()
        started = false
    }
}

class MapSize(private val width: Int, private val height: Int) {
    fun width() = width

    fun height() = height
}

/** Pauses and resumes what draws a map. */
interface TextureDriver {
    fun resume()

    fun pause()
}

/**
 * A map drawn into a Flutter texture: a map window of the texture's size that gets the touches;
 * the stand-in SDK draws nothing, so the texture only learns of sizes and redraws.
 */
class MapTextureHandler(private val context: Context, width: Int, height: Int) : TextureDriver {
    private val window = MapWindow(width, height)
    private var redrawListener: (() -> Unit)? = null
    private var surface: SurfaceTexture? = null
    private var paused = false

    fun setRedrawListener(listener: () -> Unit) {
        redrawListener = listener
    }

    fun attachSurface(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = surfaceTexture
        resize(width, height)
    }

    fun mapWindow(): MapWindow = window

    fun resize(width: Int, height: Int) {
        window.setSize(width, height)
        redraw()
    }

    fun onTouchEvent(event: MotionEvent) {
        if (!paused) window.onTouchEvent(event)
    }

    fun isPaused() = paused

    override fun resume() {
        paused = false
        redraw()
    }

    override fun pause() {
        paused = true
    }

    fun release() {
        surface = null
        redrawListener = null
    }

    private fun redraw() {
        if (!paused && surface != null) redrawListener?.invoke()
    }
}

/** One map view of MapViewManager: its channel, view, handlers and, for a texture map, the texture. */
internal class MapEntry(
    private val mapId: String,
    private val textureHandler: MapTextureHandler?,
    private val textureEntry: TextureRegistry.SurfaceTextureEntry?,
    private val mapMessenger: MapMessenger,
    private val mapView: MapView,
    private val mapHandlers: Disposable,
) {
    fun mapId() = mapId

    fun textureHandler() = textureHandler

    fun textureEntry() = textureEntry

    fun mapMessenger() = mapMessenger

    fun mapView() = mapView

    fun mapHandlers() = mapHandlers
}

/** The device's location from Android's location manager (GPS, then network). */
class AppLocationProvider(context: Context) : LocationProvider {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = CopyOnWriteArrayList<LocationListener>()
    private var last: Location? = null
    private val updates = android.location.LocationListener { location -> onLocation(location) }

    private fun onLocation(location: Location) {
        last = location
        listeners.forEach { it.onLocationChanged(location) }
    }

    @SuppressLint("MissingPermission")
    override fun lastLocation(): Location? {
        val known = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        return known?.takeIf { last == null || it.time >= last!!.time } ?: last
    }

    @SuppressLint("MissingPermission")
    override fun addListener(listener: LocationListener, notifyLast: Boolean) {
        val first = listeners.isEmpty()
        listeners.addIfAbsent(listener)
        if (first) {
            try {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, updates, Looper.getMainLooper())
            } catch (e: SecurityException) {
                ErrorReporter.report(e)
            } catch (e: IllegalArgumentException) {
                ErrorReporter.report(e)
            }
        }
        if (notifyLast) lastLocation()?.let(listener::onLocationChanged)
    }

    override fun removeListener(listener: LocationListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) manager.removeUpdates(updates)
    }

    override fun observeLocation(): SuspendingFlow<Pair<Double, Double>> = callbackFlow {
        val listener = LocationListener { trySend(it.latitude to it.longitude) }
        addListener(listener, true)
        awaitClose { removeListener(listener) }
    }
}

typealias PhysicalSize = MapSize

object Flog {
    fun assertFail(error: Throwable) = ErrorReporter.report(error)
}

/** One lease of a map window: its own view, handlers and channel, and where its touches go. */
internal class MapLease(
    val id: String,
    val view: MapView,
    val touchDelegate: (MotionEvent) -> Unit,
    val handler: DisposableList,
    val messenger: MapMessenger,
)
