/*
 * Forwards the balloon callbacks of one MapKit transport layer, chosen by type, to an event
 * channel named after that type. For example, a type named BUS gives
 * "transport_balloon_view_listener/bus". onListen builds a BalloonViewListener, attaches it to the
 * transport layer and stores it. Each callback registers its balloon or route in the shared
 * registry and sends a map holding the callback name and the registered id. onCancel detaches the
 * stored listener and clears it, so it removes something only after onListen has run.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners.navigation.transport

import com.yandex.mapkit.navigation.transport.Type
import com.yandex.mapkit.navigation.transport.layer.RouteView
import com.yandex.mapkit.navigation.transport.layer.balloons.BalloonView
import com.yandex.mapkit.navigation.transport.layer.balloons.BalloonViewListener

import ru.brarinor.flutter_yandex_mapkit.ReferenceType
import ru.brarinor.flutter_yandex_mapkit.listeners.ListenerHandler

import unnamed.MapObjectRegistry
import unnamed.NavigationControllersHolder
import unnamed.TransportController
import io.flutter.embedding.engine.plugins.FlutterPlugin

class TransportBalloonViewListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    private val referencesCache: MapObjectRegistry,
    private val navigationControllersHolder: NavigationControllersHolder,
    private val type: Type,
) : ListenerHandler(
    binding = binding,
    channelName = "transport_balloon_view_listener/${type.name.lowercase()}"
) {

    /**
     * Set by onListen. It is null before the first subscription and after a cancel, so a cancel
     * with nothing attached does nothing.
     */
    private var balloonViewListener: BalloonViewListener? = null

    /**
     * Resolved again on each access instead of being cached, so every read goes through whatever
     * navigation controller the holder currently returns.
     */
    private val transportLayer: TransportController
        get() = navigationControllersHolder.getNavigationControllers().getTransportController(type)

    override fun onListen(arguments: Any?) {
        val listener = object : BalloonViewListener {
            override fun onBalloonContentChanged(balloon: BalloonView) {
                sendEvent {
                    // The event carries only the id that register returns for the balloon, never
                    // the balloon object itself.
                    val balloonId = referencesCache.register(
                        ReferenceType.TRANSPORT_BALLOON_VIEW,
                        balloon
                    )
                    mapOf(
                        "type" to "onBalloonContentChanged",
                        "balloonId" to balloonId
                    )
                }
            }

            override fun onBalloonViewTap(balloon: BalloonView) {
                sendEvent {
                    val balloonId = referencesCache.register(
                        ReferenceType.TRANSPORT_BALLOON_VIEW,
                        balloon
                    )
                    mapOf(
                        "type" to "onBalloonViewTap",
                        "balloonId" to balloonId
                    )
                }
            }

            override fun onBalloonViewsChanged(route: RouteView) {
                sendEvent {
                    val routeId = referencesCache.register(
                        ReferenceType.TRANSPORT_ROUTE_VIEW,
                        route
                    )
                    // This loop runs inside the same event-building block, after the route is
                    // registered and before the payload map is returned.
                    route.balloons.forEach { balloon ->
                        // Every balloon of the route is disabled
                        balloon.setIsEnabled(false)
                    }
                    mapOf(
                        "type" to "onBalloonViewsChanged",
                        "routeId" to routeId
                    )
                }
            }

            override fun onBalloonVisibilityChanged(balloon: BalloonView) {
                sendEvent {
                    val balloonId = referencesCache.register(
                        ReferenceType.TRANSPORT_BALLOON_VIEW,
                        balloon
                    )
                    mapOf(
                        "type" to "onBalloonVisibilityChanged",
                        "balloonId" to balloonId
                    )
                }
            }
        }
        transportLayer.transportLayer.addBalloonViewListener(listener)
        balloonViewListener = listener
    }

    override fun onCancel(arguments: Any?) {
        balloonViewListener?.let {
            // Removal is skipped when the holder is unavailable or the layer is invalid, but the
            // field is still cleared below in both cases.
            if (transportLayer.isAvailable() && transportLayer.transportLayer.isValid) {
                transportLayer.transportLayer.removeBalloonViewListener(it)
            }
            balloonViewListener = null
        }
    }
}
