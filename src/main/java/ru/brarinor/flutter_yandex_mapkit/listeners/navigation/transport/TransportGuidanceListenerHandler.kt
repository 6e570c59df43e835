/*
 * Forwards MapKit transport guidance callbacks for one navigation Type to the Flutter side as maps
 * keyed by "type", on a channel whose name ends in the lowercased type name. onListen builds a
 * GuidanceListener and registers it on the guidance of the controller looked up from the holder,
 * and onCancel removes that same listener. Location callbacks push every guidance fix into the
 * cursor provider. The Flutter event goes through the throttler and is dropped when position,
 * heading and speed all match the last location sent, which the handler keeps between callbacks.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners.navigation.transport

import com.yandex.mapkit.location.Location
import com.yandex.mapkit.navigation.transport.GuidanceListener
import com.yandex.mapkit.navigation.transport.RouteChangeReason
import com.yandex.mapkit.navigation.transport.Type
import ru.brarinor.flutter_yandex_mapkit.listeners.ListenerHandler
import ru.brarinor.flutter_yandex_mapkit.rxstuff.Throttler
import unnamed.MapCursorLocationProvider
import unnamed.MapkitValueConverter
import unnamed.NavigationControllersHolder
import unnamed.TransportController
import io.flutter.embedding.engine.plugins.FlutterPlugin

class TransportGuidanceListenerHandler(
        binding: FlutterPlugin.FlutterPluginBinding,
        private val navigationControllersHolder: NavigationControllersHolder,
        private val type: Type,
        private val mapCursorLocationProvider: MapCursorLocationProvider
) : ListenerHandler(binding, "transport_guidance_listener/${type.name.lowercase()}") {
    /**
     * Holds the registered instance so onCancel can remove exactly the listener that onListen
     * added; null means nothing is registered.
     */
    private var guidanceListener: GuidanceListener? = null
    /**
     * Last location actually sent to Flutter; it stays null until the first send, so the first fix
     * always counts as changed.
     */
    private var location: Location? = null
    private val throttler = Throttler()

    /**
     * The controller is looked up by type on every call, not cached, so each callback and onCancel
     * use whatever controller the holder returns at that moment.
     */
    private fun getController(): TransportController {
        return navigationControllersHolder.getNavigationControllers().getTransportController(type)
    }

    override fun onListen(arguments: Any?) {
        guidanceListener = object : GuidanceListener {
            override fun onReturnedToRoute() {
                sendEvent {
                    mapOf("type" to "onReturnedToRoute")
                }
            }

            override fun onLocationChanged() {
                sendEvent {
                    // The cursor is updated before throttling, so it follows every fix even when
                    // the Flutter event is later suppressed.
                    getController().getNavigation().guidance.location?.let {
                        mapCursorLocationProvider.updateLocation(it)
                    }
                    // Location events are throttled and only sent when the location actually changed
                    throttler.throttle {
                        sendEvent t@{
                            // With no location available the block yields null instead of an event
                            // map.
                            val location = getController().getNavigation().guidance.location ?: return@t null
                            if (isLocationChanged(location)) {
                                // Qualified so it writes the handler field, because the local val
                                // above shadows it.
                                this@TransportGuidanceListenerHandler.location = location
                                return@t mapOf("type" to "onLocationChanged", "location" to MapkitValueConverter.encodeLocation(location))
                            }
                            return@t null
                        }
                    }
                }
            }

            override fun onReachedRequestPoint() {
                sendEvent { mapOf("type" to "onReachedRequestPoint") }
            }

            override fun onCurrentRouteChanged(reason: RouteChangeReason) {
                sendEvent { mapOf("type" to "onCurrentRouteChanged", "reason" to MapkitValueConverter.encodeRouteChangeReason(reason)) }
            }

            override fun onCurrentRouteLost() {
                sendEvent { mapOf("type" to "onCurrentRouteLost") }
            }

            override fun onCurrentRouteFinished() {
                sendEvent { mapOf("type" to "onCurrentRouteFinished") }
            }

            override fun onGuidanceModeChanged() {
                sendEvent {
                    val guiadanceMode = getController().getNavigation().guidance.guidanceMode;
                    mapOf("type" to "onGuidanceModeChanged", "mode" to MapkitValueConverter.encodeGuidanceMode(guiadanceMode))
                }
            }

            private fun isLocationChanged(curr: Location): Boolean {
                // Exact equality on all four values: a fix that differs only in speed, say 10.0
                // versus 10.5, still counts as changed.
                val location = location ?: return true
                return !(location.position.latitude == curr.position.latitude &&
                        location.position.longitude == curr.position.longitude &&
                        location.heading == curr.heading &&
                        location.speed == curr.speed)
            }
        }

        // The `!!` holds because the field was assigned just above.
        getController().getNavigation().guidance.addListener(guidanceListener!!)
    }

    override fun onCancel(arguments: Any?) {
        // The guard makes a second cancel, or a cancel without a prior listen, do nothing.
        if (guidanceListener != null) {
            getController().getNavigation().guidance.removeListener(guidanceListener!!)
            guidanceListener = null
        }
    }
}
