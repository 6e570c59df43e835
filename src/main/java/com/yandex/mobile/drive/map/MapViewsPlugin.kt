/*
 * The owner of the drive map views on the app's engine. "drive_map_views" creates a map view
 * (a Flutter texture, or an offscreen window under the caller's id), resizes it, hands it
 * touches and disposes it; each view then answers its own "map_view_<id>" channel. The plugin is
 * also the views' contract with Dart: the electric models and cluster size come from the config
 * Dart hands, and resets and redraws are told to Dart on this channel. "drive_map_routing" answers
 * route/duration {from, to, method walk|car, azimuth} with the route's time in seconds;
 * "drive_map_address" (AddressHandler) suggests, resolves and finds addresses.
 * acquireLease {width, height} lends the shown map's window (the platform view of the map
 * plugin) to a new map view on its own channel, one at a time, and releaseLease gives it back;
 * touches on the lent window go to Dart as onLeaseTouch.
 */
package com.yandex.mobile.drive.map

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import com.yandex.mobile.drive.drive_native_features.DriveNativeFeaturesPlugin
import com.yandex.mobile.drive.map.geocoder.AddressHandler
import com.yandex.mobile.drive.map.routes.MapRoutingCallHandler
import com.yandex.mobile.drive.map.tools.MapIconsDownloader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import com.yandex.mobile.drive.map.tools.MapStylizer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.AppLocationProvider
import android.graphics.Rect
import ru.brarinor.flutter_yandex_mapkit.external_api.YandexMapkitExternalApi
import unnamed.MapContract
import unnamed.MapLeaseManager
import unnamed.MapSize
import unnamed.MapViewManager
import unnamed.density

class MapViewsPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, MapContract {
    private var channel: MethodChannel? = null
    private var manager: MapViewManager? = null
    private var routing: MethodChannel? = null
    private var address: MethodChannel? = null
    private var leases: MapLeaseManager? = null
    private val scope = MainScope()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val app = binding.applicationContext as Application
        MapIconsDownloader.init(app)
        val locationProvider = AppLocationProvider(app)
        val stylizer = MapStylizer(app.assets)
        manager = MapViewManager(
            app,
            app,
            binding.textureRegistry,
            binding.flutterAssets,
            binding.binaryMessenger,
            locationProvider,
            stylizer,
            this,
        )
        leases = MapLeaseManager(app, binding.binaryMessenger, binding.flutterAssets, locationProvider, stylizer, this)
            .also { YandexMapkitExternalApi.addTouchListener(it::dispatchTouch) }
        channel = MethodChannel(binding.binaryMessenger, CHANNEL).also { it.setMethodCallHandler(this) }
        routing = MethodChannel(binding.binaryMessenger, ROUTING_CHANNEL).also {
            it.setMethodCallHandler(MapRoutingCallHandler(scope))
        }
        address = MethodChannel(binding.binaryMessenger, ADDRESS_CHANNEL).also {
            it.setMethodCallHandler(AddressHandler(scope))
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        routing?.setMethodCallHandler(null)
        routing = null
        address?.setMethodCallHandler(null)
        address = null
        scope.coroutineContext.cancelChildren()
        manager?.disposeAll()
        manager = null
        leases?.let {
            YandexMapkitExternalApi.removeTouchListener(it::dispatchTouch)
            it.release()
        }
        leases = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val manager = manager ?: return result.error("detached", "no engine", null)
        when (call.method) {
            "create" -> {
                val size = call.size() ?: return result.error("bad_size", "width and height are needed", null)
                val (mapId, _) = manager.createMapView(
                    size,
                    call.argument<String>("offscreenMapId"),
                    call.argument<Boolean>("useDefaultStyle") ?: true,
                )
                result.success(mapId)
            }
            "resize" -> {
                val mapId = call.argument<String>("mapId") ?: return result.error("bad_id", "mapId is needed", null)
                val size = call.size() ?: return result.error("bad_size", "width and height are needed", null)
                manager.resizeMap(mapId, size)
                result.success(null)
            }
            "touch" -> {
                val mapId = call.argument<String>("mapId") ?: return result.error("bad_id", "mapId is needed", null)
                val event = call.motionEvent() ?: return result.error("bad_touch", "action, x and y are needed", null)
                manager.onMotionEvent(mapId, event)
                event.recycle()
                result.success(null)
            }
            "dispose" -> {
                val mapId = call.argument<String>("mapId") ?: return result.error("bad_id", "mapId is needed", null)
                manager.disposeMap(mapId)
                result.success(null)
            }
            "acquireLease" -> {
                val size = call.size() ?: return result.error("bad_size", "width and height are needed", null)
                val window = YandexMapkitExternalApi.shownMapWindow()
                    ?: return result.error("no_map", "no map is shown", null)
                val id = leases!!.acquire(window, ::sendLeaseTouch, size) { Rect() }
                result.success(id)
            }
            "releaseLease" -> {
                leases?.releaseLease()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /** A touch on the leased window, for Dart to handle, in logical pixels. */
    private fun sendLeaseTouch(event: MotionEvent) {
        channel?.invokeMethod(
            "onLeaseTouch",
            mapOf("action" to event.actionMasked, "x" to event.x / density(), "y" to event.y / density()),
        )
    }

    private fun MethodCall.size(): MapSize? {
        val width = argument<Number>("width")?.toInt() ?: return null
        val height = argument<Number>("height")?.toInt() ?: return null
        return if (width > 0 && height > 0) MapSize(width, height) else null
    }

    /** A touch in logical pixels; downTime and eventTime in ms (a long press holds 500 ms). */
    private fun MethodCall.motionEvent(): MotionEvent? {
        val action = when (argument<String>("action")) {
            "down" -> MotionEvent.ACTION_DOWN
            "move" -> MotionEvent.ACTION_MOVE
            "up" -> MotionEvent.ACTION_UP
            "cancel" -> MotionEvent.ACTION_CANCEL
            else -> return null
        }
        val x = argument<Number>("x")?.toFloat() ?: return null
        val y = argument<Number>("y")?.toFloat() ?: return null
        val now = SystemClock.uptimeMillis()
        val downTime = argument<Number>("downTime")?.toLong() ?: now
        val eventTime = argument<Number>("eventTime")?.toLong() ?: now
        return MotionEvent.obtain(downTime, eventTime, action, x * density(), y * density(), 0)
    }

    override fun carIds(): List<String>? = DriveNativeFeaturesPlugin.currentConfig()?.electricModels

    override fun maxClusterCount(): Int? = DriveNativeFeaturesPlugin.currentConfig()?.maxClusterCount

    override fun reset() {
        channel?.invokeMethod("onReset", null)
    }

    override fun requestRedraw() {
        channel?.invokeMethod("onRedraw", null)
    }

    override fun onMapCreated() {
        channel?.invokeMethod("onMapCreated", null)
    }

    companion object {
        const val CHANNEL = "drive_map_views"
        const val ROUTING_CHANNEL = "drive_map_routing"
        const val ADDRESS_CHANNEL = "drive_map_address"
    }
}
