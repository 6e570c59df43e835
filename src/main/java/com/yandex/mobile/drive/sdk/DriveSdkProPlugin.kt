/*
 * Registers a route provider when the plugin is created. While attached to a Flutter engine, it
 * opens the "drive_sdk_pro" method channel, which answers every call as not implemented. Also
 * while attached, it subscribes to the external map window stream so that touches on the current
 * map window are passed back to the external map API. Attaching subscribes; detaching disposes the
 * stream and drops the touch listener.
 */
package com.yandex.mobile.drive.sdk

import android.view.MotionEvent
import com.yandex.mapkit.map.MapWindow
import com.yandex.mobile.drive.sdk.map.ProRouteProvider
import ru.yandex.taxi.common.optional.Optional
import ru.brarinor.flutter_yandex_mapkit.external_api.YandexMapkitExternalApi
import unnamed.Disposable
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.MapWindowSubscriber
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import unnamed.ProviderRegistry

class DriveSdkProPlugin : FlutterPlugin, MethodCallHandler {

    private lateinit var channel: MethodChannel

    private var mapSubscription: Disposable? = null

    init {
        // Registration runs in init, not on attach, so each plugin instance registers its own
        // ProRouteProvider even if it never reaches an engine.
        ProviderRegistry.register(ProRouteProvider())
    }

    private fun unsubscribeProMap() {
        // The stream is disposed before the global unsubscribe, so no late window can subscribe
        // again afterwards.
        mapSubscription?.dispose()
        mapSubscription = null
        MapWindowSubscriber.unsubscribe()
    }

    private fun subscribeProMapForLeasing() {
        // Disposing any earlier subscription keeps a repeated attach from leaving two streams
        // feeding MapWindowSubscriber.
        mapSubscription?.dispose()
        mapSubscription = YandexMapkitExternalApi.mapWindowProvider().subscribe { handleProMapWindow(it) }
    }

    // update subscriber
    private fun handleProMapWindow(mapWindow: Optional<MapWindow>) {
        // An empty Optional means no window is current, so the listener is detached from the
        // previous one.
        if (mapWindow.isPresent()) {
            MapWindowSubscriber.subscribe(mapWindow.get(), onTouch = ::forwardMotionEvent)
        } else {
            MapWindowSubscriber.unsubscribe()
        }
    }

    private fun forwardMotionEvent(motionEvent: MotionEvent) {
        YandexMapkitExternalApi.forwardMapWindowTouchEvent(motionEvent)
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "drive_sdk_pro")
        channel.setMethodCallHandler(this)
        subscribeProMapForLeasing()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        unsubscribeProMap()
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // Any method name from Dart gets notImplemented.
        result.notImplemented()
    }
}
